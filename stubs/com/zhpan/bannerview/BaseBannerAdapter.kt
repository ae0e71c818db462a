// Stand-in for the banner library's page adapter (com.zhpan.bannerview, not served by a registry), with
// the members the app calls: [getLayoutId] gives a page's layout, [bindData] fills a page. Pages are
// inflated with their data binding attached.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    internal var data: List<T> = emptyList()

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder<T>(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false).root)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = bindData(holder, data[position], position, data.size)

    override fun getItemCount() = data.size
}
