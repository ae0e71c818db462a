/*
 * Runs the cloud game screen against the local ApiServer. It waits for three games in the banner's
 * pager, lays out each page, and checks names, play labels, enabled state, tips and download
 * visibility, and tag colours. It then clicks play and download for the first game.
 */
package com.tellerel.core

import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elvonex.core.h.BrowserExtras
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.weal.cloud.CloudGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CloudGameActivityTest : ScreenTest() {
    @Test
    fun showsTheServersGamesAndPlaysAndDownloadsThem() {
        val activity = start(CloudGameActivity::class.java)
        // The banner's first child is cast to its ViewPager2, so this depends on how the banner's
        // layout is built.
        val pager = activity.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager2
        waitUntil { pager.adapter?.itemCount == 3 }
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so rows are read
        // from there.
        val pages = pager.getChildAt(0) as RecyclerView
        // Each page is made current without animation and then waited for, because a page has a
        // view holder only once it has been laid out.
        val shown = (0 until 3).map { position ->
            pager.setCurrentItem(position, false)
            waitUntil { pages.findViewHolderForAdapterPosition(position) != null }
            pages.row(position)
        }
        assertEquals(listOf("仙境传说", "星际赛车", "三国战记"), shown.map { it.text(R.id.tvName) })
        // Play only on style 1, the occupied label on style 0; tips only with tishi; download only with gid.
        assertEquals(listOf("云玩", "已占用", "云玩"), shown.map { it.text(R.id.tvPlay) })
        assertEquals(listOf(true, false, true), shown.map { it.findViewById<View>(R.id.linPaly).isEnabled })
        assertEquals(listOf(true, false, false), shown.map { it.findViewById<View>(R.id.linTips).visibility == View.VISIBLE })
        assertEquals(listOf(true, false, true), shown.map { it.findViewById<View>(R.id.linDown).visibility == View.VISIBLE })
        // Tags are coloured by position: the first two their own way, the rest alike.
        val tags = shown[0].findViewById<RecyclerView>(R.id.revBq)
        // Each tag row is itself a TextView, and its colour is read directly.
        val colours = (0 until 3).map { (tags.row(it) as TextView).currentTextColor }
        assertEquals(activity.getColor(R.color.bq9), colours[0])
        assertEquals(activity.getColor(R.color.bq8), colours[1])
        assertEquals(activity.getColor(R.color.bq6), colours[2])

        shown[0].findViewById<View>(R.id.linPaly).performClick()
        // The click's navigation may run later on the main thread, so the test waits until an
        // activity start has been recorded.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = started(activity)!!
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("仙境传说", browser.getStringExtra(BrowserExtras.titleKey))
        assertTrue(browser.getStringExtra(BrowserExtras.urlKey)!!.contains("cloud_page"))

        shown[0].findViewById<View>(R.id.linDown).performClick()
        // Robolectric's download manager shadow counts enqueued requests, and one click must give
        // exactly one.
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The first game's gid is 501, and downloadGame appends &ac=down&gid= followed by that
        // gid.
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("&ac=down&gid=501"))
    }
}
