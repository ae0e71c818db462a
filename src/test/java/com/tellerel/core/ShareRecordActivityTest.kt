package com.tellerel.core

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellerel.core.activities.weal.share.ShareRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ShareRecordActivityTest : ScreenTest() {
    /** The first row of the record list of [uid], once the server answered. */
    private fun firstRow(uid: String): android.view.View {
        signIn(uid)
        // The answer is handled on the main thread, which runs only once the page is made.
        val page = Robolectric.buildActivity(ShareRecordActivity::class.java).create()
        val list = page.get().findViewById<RecyclerView>(R.id.rev)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        val before = adapter.data
        page.start().resume().visible()
        waitUntil { adapter.data !== before && list.findViewHolderForAdapterPosition(0) != null }
        return list.row(0)
    }

    @Test
    fun listsTheSendsOrShowsTheEmptyLayout() {
        val record = firstRow(MAIN_USER)
        assertEquals(listOf("阿杰", "5"), listOf(record.text(R.id.tvName), record.text(R.id.tvMoney)))
        assertEquals("暂无数据", ((firstRow("10002") as ViewGroup).getChildAt(0) as TextView).text)
    }
}
