/*
 * Reads the status bar height through BarUtils, and sets a view's margins only when its layout
 * params carry margins.
 */
package com.elvonex.atools.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils

object ScreenUtils {
    fun getStatusBarHeight(context: Context): Int = BarUtils.getStatusBarHeight()
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
    // Asks for a new layout pass so the changed margins show.
    requestLayout()
}
