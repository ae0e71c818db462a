package com.elvonex.core.requests

import com.elvonex.core.beans.MoneyCardBean
import com.elvonex.core.beans.PayBean
import com.elvonex.core.beans.ShareHistoryPage
import com.elvonex.core.beans.ShareHistory
import com.elvonex.core.beans.ShareInfoBean
import com.elvonex.core.beans.ShareRecordBean
import com.elvonex.core.beans.WealBean
import com.elvonex.core.h.ApiEndpoints
import com.google.gson.JsonElement

object PayApi {
    /** Page [page] of the invited friends: the callback gets that page, the page count and its friends. */
    fun shareHistory(type: Int, page: Int, callback: (Int, Int, MutableList<ShareHistory>) -> Unit) =
        post<ShareHistoryPage>(ApiEndpoints.app2022Path + "&ac=share_history", "type" to "$type", "page" to "$page") {
            callback(it.page, it.pagecount, it.list)
        }

    fun shareInfo(callback: (ShareInfoBean) -> Unit) = post(ApiEndpoints.app2022Path + "&ac=share_info", onData = callback)

    /** Sends [money] coins of the user to the invited friend [touid]. */
    fun shareSend(touid: String, money: String, callback: () -> Unit) =
        post<JsonElement?>(ApiEndpoints.app2022Path + "&ac=share_send", "touid" to touid, "money" to money) { callback() }

    fun getShareRecords(callback: MutableList<ShareRecordBean>.() -> Unit) =
        post(ApiEndpoints.app2022Path + "&ac=share_record", onData = callback)

    fun claimCoupon(id: String, day: String?, callback: () -> Unit) =
        post<JsonElement?>(ApiEndpoints.lingquCouponPath, "id" to id, "day" to (day ?: "")) { callback() }

    /** Asks for the payment page of card [type] ("3" week, "4" month) paid by [payType]. */
    fun pay(type: String, payType: String, callback: (PayBean?) -> Unit) =
        post(ApiEndpoints.shengqiankaBuyPath, "type" to type, "paytype" to payType, onData = callback)

    fun getMoneyCard(callback: (MoneyCardBean?) -> Unit) = post(ApiEndpoints.chaojiCardPath, onData = callback)

    fun loadWeal(callback: (WealBean?) -> Unit) = post(ApiEndpoints.welfare2022Path, onData = callback)
}
