/*
 * Binds the bottomdialog_moneycard layout's two pay views and its close view.
 */
package com.tellerel.core.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tellerel.core.R

class BottomdialogMoneycardBinding(root: View) : ViewDataBinding(root) {
    val tvPayThree: View = root.findViewById(R.id.tvPayThree)
    val tvPayTwo: View = root.findViewById(R.id.tvPayTwo)
    val ivClose: View = root.findViewById(R.id.ivClose)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomdialogMoneycardBinding =
            DataBindingUtil.inflate(inflater, R.layout.bottomdialog_moneycard, null, false)
    }
}
