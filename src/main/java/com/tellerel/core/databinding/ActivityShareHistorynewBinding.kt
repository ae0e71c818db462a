/*
 * Binds the invite history layout; setting info writes its three counters into their text views in
 * one step.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.beans.ShareInfoBean
import com.tellerel.core.R

class ActivityShareHistorynewBinding(root: View) : ViewDataBinding(root) {
    val rev: RecyclerView = root.findViewById(R.id.rev)
    val btnRecord: View = root.findViewById(R.id.btnRecord)
    /**
     * The counter views are private, so info is the only way to fill them.
     */
    private val tvNum: TextView = root.findViewById(R.id.tvNum)
    private val tvCoin: TextView = root.findViewById(R.id.tvCoin)
    private val tvMoney: TextView = root.findViewById(R.id.tvMoney)

    /**
     * Setting null empties all three counters.
     */
    var info: ShareInfoBean? = null
        set(value) {
            field = value
            tvNum.text = value?.num
            tvCoin.text = value?.coin
            tvMoney.text = value?.money
        }
}
