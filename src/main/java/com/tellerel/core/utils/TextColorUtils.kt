package com.tellerel.core.utils

import android.graphics.Color
import android.widget.TextView

object TextColorUtils {
    /** Colours [textView] with [color] ("#RRGGBB"); a blank colour leaves it as it is. */
    fun applyColor(textView: TextView, color: String) {
        if (color.isNotBlank()) textView.setTextColor(Color.parseColor(color))
    }
}
