package com.tellerel.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tellerel.core.R

/** The title bar of a page: the views it holds in the layout, among them the "more" button R.id.more. */
class TitleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setOnMoreOnClickListener(listener: OnClickListener) {
        findViewById<View>(R.id.more).setOnClickListener(listener)
    }
}
