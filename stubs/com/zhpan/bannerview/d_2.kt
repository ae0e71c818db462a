// Stand-in for the banner library's page adapter (com.zhpan.bannerview, not served by a registry), with
// the member names the app calls: [e] gives a page's layout, [c] fills a page. Pages are inflated with
// their data binding attached.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class d_2<T> : RecyclerView.Adapter<e_2<T>>() {
    internal var data: List<T> = emptyList()

    abstract fun e(viewType: Int): Int

    abstract fun c(holder: e_2<T>, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        e_2<T>(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), e(viewType), parent, false).root)

    override fun onBindViewHolder(holder: e_2<T>, position: Int) = c(holder, data[position], position, data.size)

    override fun getItemCount() = data.size
}
