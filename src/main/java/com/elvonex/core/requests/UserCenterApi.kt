/*
 * Loads the invite page and the user center through the signed post helper; each callback runs
 * only on a code 1 answer.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.ShareNewBean
import com.elvonex.core.beans.UserCenterBean
import com.elvonex.core.h.ApiEndpoints

object UserCenterApi {
    fun getShareInfo(callback: ShareNewBean.() -> Unit) = post(ApiEndpoints.invitePath, onData = callback)

    fun userCenter(callback: (UserCenterBean) -> Unit) = post(ApiEndpoints.account2022Path, onData = callback)
}
