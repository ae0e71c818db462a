/*
 * Binds the item_home_gongsiinfo layout, which exposes no views; inflate builds it without a
 * parent or attaching.
 */
package com.tellerel.core.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tellerel.core.R

class ItemHomeGongsiinfoBinding(root: View) : ViewDataBinding(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemHomeGongsiinfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_home_gongsiinfo, null, false)
    }
}
