/*
 * Makes a ViewPager2 page through a fixed list of fragments, created as children of a host
 * fragment.
 */
package com.tellerel.core.utils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

object ViewPagerUtils {
    /** Pages [viewPager] through [fragments], as children of [fragment]. */
    fun init(viewPager: ViewPager2, fragment: Fragment, fragments: List<Fragment>) {
        viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = fragments.size

            // Returns the caller's own instances, so a position always maps to the same fragment
            // and no new one is built.
            override fun createFragment(position: Int) = fragments[position]
        }
    }
}
