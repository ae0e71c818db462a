/*
 * Shows a ShareHistory row: assigning item stores it and copies its nickname and time into tvName
 * and tvTime.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elvonex.core.beans.ShareHistory
import com.tellerel.core.R

class ItemShareNewBinding(root: View) : ViewDataBinding(root) {
    private val tvName: TextView = root.findViewById(R.id.tvName)
    private val tvTime: TextView = root.findViewById(R.id.tvTime)

    var item: ShareHistory? = null
        set(value) {
            // Both views are looked up once at construction, and a null item clears both texts.
            field = value
            tvName.text = value?.nickname
            tvTime.text = value?.time
        }
}
