/*
 * Shows a ShareRecordBean row: assigning bean stores it and copies nickname, money and time into
 * three text views, which are looked up once at construction.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elvonex.core.beans.ShareRecordBean
import com.tellerel.core.R

class ItemSharerecordBinding(root: View) : ViewDataBinding(root) {
    private val tvName: TextView = root.findViewById(R.id.tvName)
    private val tvMoney: TextView = root.findViewById(R.id.tvMoney)
    private val tvTime: TextView = root.findViewById(R.id.tvTime)

    var bean: ShareRecordBean? = null
        set(value) {
            field = value
            // A null bean gives null text to all three views, so they clear rather than keep an
            // earlier row's values.
            tvName.text = value?.nickname
            tvMoney.text = value?.money
            tvTime.text = value?.time
        }
}
