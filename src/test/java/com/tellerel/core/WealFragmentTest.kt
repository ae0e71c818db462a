/*
 * Tests MainActivity's welfare fragment against the server data: the top entries, the four tabs
 * and their styling, and where grid clicks navigate with and without a signed-in user. It also
 * checks that the title follows the app bar, the first tab's mixed list and the events tab's fixed
 * shortcuts. Results arrive later, so the test polls with waitUntil before each check. A second
 * test drives AppBarStateChangeListener directly with offsets and records which states it reports.
 */
package com.tellerel.core

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.h.ApiEndpoints
import com.elvonex.core.h.BrowserExtras
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.activities.AnswerActivity
import com.tellerel.core.activities.GameDetailActivity.AppBarStateChangeListener
import com.tellerel.core.activities.GameDetailActivity.AppBarStateChangeListener.State
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.databinding.FragmentWealV3Binding
import com.tellerel.core.fragments.v3.WealFragment
import com.tellerel.core.fragments.wealtab.one.WealTabFragmentOne
import com.tellerel.core.fragments.wealtab.three.WealTabFragmentThree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class WealFragmentTest : ScreenTest() {
    @Test
    fun showsTheWelfareEntriesAndFourTitledTabs() {
        val activity = start(MainActivity::class.java)
        // Casts the first fragment of MainActivity, so the welfare fragment must be the one added
        // first.
        val weal = activity.supportFragmentManager.fragments[0] as WealFragment
        val root = weal.requireView()
        val top = root.findViewById<RecyclerView>(R.id.revTop)
        val functions = root.findViewById<RecyclerView>(R.id.revContent)
        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        // Both lists and the tabs must be bound before clicking function rows 1 and 2 below.
        waitUntil { tabs.tabCount == 4 && functions.findViewHolderForAdapterPosition(3) != null }
        // Five top entries from the server: only the first three are shown.
        assertEquals(listOf("省钱卡", "每日签到", "活动中心"), (0 until top.adapter!!.itemCount).map { top.row(it).text(R.id.tvTitle) })
        assertEquals(listOf("推荐", "功能", "活动", "资讯"), (0 until 4).map { tabs.getTabAt(it)!!.text })
        val selected = tabs.getTabAt(0)!!.customView!!
        assertEquals(listOf(18f, 14f), listOf(selected, tabs.getTabAt(1)!!.customView!!).map { it.findViewById<TextView>(R.id.tv).textSize })
        assertEquals(View.VISIBLE, selected.findViewById<View>(R.id.view).visibility)

        // Grid clicks navigate; an entry flagged for login only when signed in.
        top.row(0).performClick()
        // The first top entry carries the user key 321 from the server data.
        assertEquals(321, started(activity)!!.getIntExtra(BrowserExtras.userKey, 0))
        // A blank uid means signed out, so the login-flagged entry in row 1 must start nothing.
        signIn("")
        functions.row(1).performClick()
        assertNull(started(activity))
        functions.row(2).performClick()
        assertEquals("活动规则", started(activity)!!.getStringExtra(BrowserExtras.titleKey))

        // The title follows the app bar.
        root.findViewById<AppBarLayout>(R.id.appBar).setExpanded(false, false)
        val title = DataBindingUtil.getBinding<FragmentWealV3Binding>(root)!!.tvTitle
        // Waits for the colour change after the app bar collapses, not the text, since the text is
        // checked separately as unchanged.
        waitUntil { title.currentTextColor == activity.getColor(R.color.font_33) }
        assertEquals("福利", title.text)

        // The first tab draws its entries through WealFragment.Adapter: shortcuts, a divider, news.
        val page = weal.childFragmentManager.fragments.first { it is WealTabFragmentOne }.requireView() as RecyclerView
        waitUntil { page.findViewHolderForAdapterPosition(2) != null }
        // Types 0, 2 and 3 are the shortcut grid, the divider and a news item, in that order.
        assertEquals(listOf(0, 2, 3), (0 until 3).map { page.adapter!!.getItemViewType(it) })
        val shortcuts = page.row(0).findViewById<RecyclerView>(R.id.rev)
        assertEquals(3, (shortcuts.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, page.row(0).findViewById<View>(R.id.tvTask).visibility)
        assertEquals("发布时间: 2024-05-01", page.row(2).text(R.id.tvTime))
        page.row(2).performClick()
        // A news click opens newsInfoPath followed by that item's id, 9001.
        assertEquals(ApiEndpoints.newsInfoPath + "9001", started(activity)!!.getStringExtra(BrowserExtras.urlKey))

        // A shortcut entry without nav shows the three fixed shortcuts instead of the grid.
        signIn(MAIN_USER)
        tabs.getTabAt(2)!!.select()
        // The third tab's fragment exists only after the tab is selected, so this lambda queries
        // it again on each poll instead of keeping a value taken once.
        val events = { weal.childFragmentManager.fragments.firstOrNull { it is WealTabFragmentThree }?.view as RecyclerView? }
        waitUntil { events()?.findViewHolderForAdapterPosition(0) != null }
        val fixed = events()!!.row(0)
        // With no nav in its entry, the fixed task row shows and the grid is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.tvTask, R.id.rev).map { fixed.findViewById<View>(it).visibility })
        fixed.findViewById<View>(R.id.tvTask).performClick()
        assertEquals(AnswerActivity::class.java.name, started(activity)!!.component!!.className)
    }

    @Test
    fun appBarStateFollowsTheOffset() {
        val states = mutableListOf<State>()
        val listener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                states += state
            }
        }
        val bar = AppBarLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The scroll flag makes this 100-pixel child count toward the bar's total scroll range of
        // 100.
        bar.addView(View(bar.context), AppBarLayout.LayoutParams(MATCH_PARENT, 100).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
        // Measuring and laying out the bar gives it the heights that the listener compares offsets
        // with.
        bar.measure(0, 0)
        bar.layout(0, 0, 100, 100)
        // Traced with a range of 100: 0 gives EXPANDED and -40 gives INTERMEDIATE. -60 stays
        // INTERMEDIATE, so nothing is reported. -100 reaches the range and gives COLLAPSED. The
        // repeated -100 reports nothing, and 0 gives EXPANDED again. Only changes of state are
        // reported.
        for (offset in listOf(0, -40, -60, -100, -100, 0)) listener.onOffsetChanged(bar, offset)
        assertEquals(listOf(State.EXPANDED, State.INTERMEDIATE, State.COLLAPSED, State.EXPANDED), states)
    }
}
