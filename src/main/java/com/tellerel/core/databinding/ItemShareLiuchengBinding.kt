/*
 * Binds a ShareNewBean.Liucheng to a row: assigning bean stores it and writes its num and title
 * into the two text views, which are looked up once at construction.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elvonex.core.beans.ShareNewBean
import com.tellerel.core.R

/** Also the binding of item_share_msg, which shows a Liucheng the same way. */
open class ItemShareLiuchengBinding(root: View) : ViewDataBinding(root) {
    private val tvNum: TextView = root.findViewById(R.id.tvNum)
    private val tvTitle: TextView = root.findViewById(R.id.tvTitle)

    var bean: ShareNewBean.Liucheng? = null
        set(value) {
            field = value
            // A null bean leaves both views with null text, which clears them.
            tvNum.text = value?.num
            tvTitle.text = value?.title
        }
}
