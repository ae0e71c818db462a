/*
 * Adds both pages to one container and keeps them there, switching by hide and show. Each page
 * keeps its instance and view across tab changes instead of being recreated.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.tellerel.core.R
import com.tellerel.core.fragments.v3.MeFragment
import com.tellerel.core.fragments.v3.WealFragment

/** The launcher: the welfare and "me" pages, switched by hiding one and showing the other. */
class MainActivity : BaseActivity() {
    /**
     * The list order fixes the tab indices: 0 is welfare and 1 is me.
     */
    private val pages = listOf<Fragment>(WealFragment(), MeFragment())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        // Both pages are added in one transaction with the second hidden, so only the first shows
        // at launch.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, pages[0])
            .add(R.id.container, pages[1])
            .hide(pages[1])
            .commit()
        findViewById<View>(R.id.tabWeal).setOnClickListener { show(0) }
        findViewById<View>(R.id.tabMe).setOnClickListener { show(1) }
    }

    private fun show(index: Int) {
        // 1 - index picks the other page: show(0) hides pages[1] and show(1) hides pages[0]. This
        // holds only while there are exactly two pages.
        supportFragmentManager.beginTransaction().hide(pages[1 - index]).show(pages[index]).commit()
    }
}
