// Stand-in for the Anko library's view helpers (org.jetbrains.anko, not served by a registry), with the
// member names the app calls.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException()
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))

var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException()
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

object r0 {
    /** Sets the text colour of [view]. */
    @JvmStatic
    fun b0(view: TextView, color: Int) = view.setTextColor(color)
}
