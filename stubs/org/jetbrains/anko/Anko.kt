// Stand-in for the Anko library's view helpers (org.jetbrains.anko, not served by a registry), with the
// members the app calls.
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

var TextView.textColor: Int
    get() = throw UnsupportedOperationException()
    set(color) = setTextColor(color)
