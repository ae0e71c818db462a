/*
 * Binds the money card page: its week and month tabs, back and submit views, list and texts, plus
 * a field where the page keeps its MoneyCardBean.
 */
package com.tellerel.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.beans.MoneyCardBean
import com.tellerel.core.R

class FragMoneycardBinding(root: View) : ViewDataBinding(root) {
    val tvWeek: TextView = root.findViewById(R.id.tvWeek)
    val tvMonth: TextView = root.findViewById(R.id.tvMonth)
    val ivBack: View = root.findViewById(R.id.ivBack)
    val tvSubmit: TextView = root.findViewById(R.id.tvSubmit)
    val rev: RecyclerView = root.findViewById(R.id.rev)
    val tvShengYuTime: TextView = root.findViewById(R.id.tvShengYuTime)
    val content: TextView = root.findViewById(R.id.content)
    val tv2: TextView = root.findViewById(R.id.tv2)
    val tv3: TextView = root.findViewById(R.id.tv3)

    /**
     * Only holds the bean; setting it updates no view, so the page fills the texts itself.
     */
    var data: MoneyCardBean? = null

    /** Marks the tab of the card shown: 0 week, 1 month. */
    fun setCardType(cardType: Int) {
        // Values 0 and 1 select exactly one tab; any other value, for example 2, deselects both.
        tvWeek.isSelected = cardType == 0
        tvMonth.isSelected = cardType == 1
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragMoneycardBinding = DataBindingUtil.inflate(inflater, R.layout.frag_moneycard, null, false)
    }
}
