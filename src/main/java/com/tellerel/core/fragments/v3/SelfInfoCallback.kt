/*
 * An IM callback that ignores both success and errors from the self-info update.
 */
package com.tellerel.core.fragments.v3

import com.tencent.imsdk.v2.V2TIMCallback

internal class SelfInfoCallback : V2TIMCallback {
  override fun onSuccess() {
  }

  override fun onError(code: Int, desc: String?) {
  }

}
