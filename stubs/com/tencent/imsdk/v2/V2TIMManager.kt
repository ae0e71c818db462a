// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk:imsdk reaches native code that
// cannot load here): it keeps the signed-in user's profile and answers through the callback.
package com.tencent.imsdk.v2

class V2TIMManager private constructor() {
    private var selfInfo: V2TIMUserFullInfo? = null

    fun setSelfInfo(info: V2TIMUserFullInfo, callback: V2TIMCallback) {
        selfInfo = info
        callback.onSuccess()
    }

    companion object {
        private val instance = V2TIMManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
