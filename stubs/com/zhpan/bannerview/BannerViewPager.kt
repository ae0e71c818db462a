// Stand-in for the banner library's BannerViewPager (com.zhpan.bannerview, not served by a registry),
// with the members the app calls: it pages through its items with a ViewPager2.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var adapter: BaseBannerAdapter<T>? = null

    /** Sets the lifecycle that auto-play follows; this stand-in does not auto-play. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) = this

    /** Sets the adapter that makes and fills the pages. */
    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }

    /** Shows one page for each item of [data]. */
    fun create(data: List<T>) {
        adapter!!.data = data
        pager.adapter = adapter
    }
}
