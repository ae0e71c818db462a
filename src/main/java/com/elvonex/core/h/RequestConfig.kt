package com.elvonex.core.h

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils

/**
 * The signed-in user that requests are made for. The app's sign-in saves the uid in the "user"
 * preferences; it is blank when nobody is signed in.
 */
class RequestConfig {
    fun uid(): String =
        Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "") ?: ""

    /** The sign sent beside a uid: the lower-case hex MD5 of the uid. */
    fun sign(uid: String = uid()): String = EncryptUtils.encryptMD5ToString(uid).lowercase()

    companion object {
        @JvmField
        val default = RequestConfig()
    }
}
