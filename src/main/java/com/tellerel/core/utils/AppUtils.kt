package com.tellerel.core.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ClipboardUtils
import com.elvonex.core.h.RequestConfig
import com.elvonex.core.toast

object AppUtils {
    fun copyText(text: String) = ClipboardUtils.copyText(text)

    /** The title of an image saved to the gallery. */
    fun imageTitle() = "IMG_" + timestamp()

    fun checkLogin(fragment: Fragment) = fragment.checkLogin()

    /** Whether somebody is signed in; if not, says so (signing in lies outside this slice of the app). */
    fun checkLoginWithContext(context: Context): Boolean {
        val loggedIn = RequestConfig.default.uid().isNotBlank()
        if (!loggedIn) toast("请先登录")
        return loggedIn
    }
}
