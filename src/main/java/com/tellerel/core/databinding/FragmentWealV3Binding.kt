/*
 * Binds the welfare page layout: an app bar with toolbar, title and top background, the top and
 * content lists, and a tab layout above a view pager.
 */
package com.tellerel.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.R

class FragmentWealV3Binding(root: View) : ViewDataBinding(root) {
    val toolbar: View = root.findViewById(R.id.toolbar)
    val topbg: View = root.findViewById(R.id.topbg)
    val revTop: RecyclerView = root.findViewById(R.id.revTop)
    val revContent: RecyclerView = root.findViewById(R.id.revContent)
    val viewpager: ViewPager2 = root.findViewById(R.id.viewpager)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    /**
     * The app bar reports its scroll offsets to any AppBarLayout.OnOffsetChangedListener added to
     * it.
     */
    val appBar: AppBarLayout = root.findViewById(R.id.appBar)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentWealV3Binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_weal_v3, null, false)
    }
}
