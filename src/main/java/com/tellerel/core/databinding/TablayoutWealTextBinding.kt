/*
 * Exposes the two views of a tab's layout, tv and view, as public fields, and binds no data
 * itself.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.tellerel.core.R

class TablayoutWealTextBinding(root: View) : ViewDataBinding(root) {
    val tv: TextView = root.findViewById(R.id.tv)
    val view: View = root.findViewById(R.id.view)
}
