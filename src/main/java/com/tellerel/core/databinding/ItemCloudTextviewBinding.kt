/*
 * Holds the tvTag text view of the cloud text item layout.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.tellerel.core.R

class ItemCloudTextviewBinding(root: View) : ViewDataBinding(root) {
    val tvTag: TextView = root.findViewById(R.id.tvTag)
}
