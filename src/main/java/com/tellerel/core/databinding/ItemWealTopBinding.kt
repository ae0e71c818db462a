package com.tellerel.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.elvonex.core.beans.Nav
import com.tellerel.core.R

/** Binds a Nav entry of a grid: item_weal_top and the function grids' item layouts. */
class ItemWealTopBinding(root: View) : ViewDataBinding(root) {
    private val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    private val ivIcon: ImageView = root.findViewById(R.id.ivIcon)

    fun setData(data: Nav?) {
        tvTitle.text = data?.title
        Glide.with(root).load(data?.pic).into(ivIcon)
    }
}
