package com.elvonex.atools.util

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.BarUtils

object StatusBarHelper {
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

    fun getStatusBarHeight(activity: Activity): Int = ScreenUtils.getStatusBarHeight(activity)

    /** Dark status bar icons on a light page when [light], light icons otherwise. */
    fun setLightStatusBar(activity: Activity, light: Boolean) = BarUtils.setStatusBarLightMode(activity, light)
}
