/*
 * Binds one title and info pair inside an included layout; each setter writes straight into its
 * text view.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.tellerel.core.R

class ItemMeInfoBinding(root: View) : ViewDataBinding(root) {
    private val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    private val tvInfo: TextView = root.findViewById(R.id.tvInfo)

    /**
     * A null value empties the text; the same holds for info.
     */
    var title: String? = null
        set(value) {
            field = value
            tvTitle.text = value
        }

    var info: String? = null
        set(value) {
            field = value
            tvInfo.text = value
        }
}
