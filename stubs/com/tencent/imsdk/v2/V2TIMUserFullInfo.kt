// Stand-in for the Tencent IM SDK's user profile (see V2TIMManager).
package com.tencent.imsdk.v2

class V2TIMUserFullInfo {
    private var nickName: String? = null
    private var faceUrl: String? = null

    fun setNickname(name: String?) {
        nickName = name
    }

    fun setFaceUrl(url: String?) {
        faceUrl = url
    }
}
