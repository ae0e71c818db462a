/*
 * Tests the friend list where coins are sent. It checks the balance of 100, sending from each
 * row's dialog, paging until seven friends are loaded, and how the dialog's stepper and send
 * button treat blank, zero and negative amounts.
 */
package com.tellerel.core

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.tellerel.core.activities.weal.share.ShareHistoryNewActivity
import com.tellerel.core.activities.weal.share.ShareRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ShareHistoryNewActivityTest : ScreenTest() {
    private lateinit var activity: ShareHistoryNewActivity
    private lateinit var list: RecyclerView

    /**
     * Star-projected, because only the data size, item count and load-more state are read.
     */
    private val adapter get() = list.adapter as BaseQuickAdapter<*, *>

    private fun open() {
        activity = start(ShareHistoryNewActivity::class.java)
        list = activity.findViewById(R.id.rev)
        // Waits for the balance of 100 and at least five friends before any test acts.
        waitUntil { activity.findViewById<View>(R.id.tvMoney).text(R.id.tvMoney) == "100" && adapter.data.size >= 5 }
    }

    /** Opens the send dialog of the friend in row [position]. */
    private fun sendDialog(position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.row(position).findViewById<View>(R.id.imgSend).performClick()
        // The dialog's root view is reached through its amount field.
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvMoney).rootView
    }

    @Test
    fun listsFriendsAndSendsThemCoins() {
        open()
        // tvNum shows 7, the same count the list reaches when it is fully loaded.
        assertEquals("7", activity.window.decorView.text(R.id.tvNum))
        val dialog = sendDialog(0)
        dialog.findViewById<EditText>(R.id.tvMoney).setText("12.5")
        dialog.findViewById<View>(R.id.btnSend).performClick()
        // Sending 12.5 from 100 leaves 87.5, and the dialog then closes.
        waitUntil { activity.window.decorView.text(R.id.tvMoney) == "87.5" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // "All" sends the whole balance to that row's friend.
        sendDialog(1).findViewById<View>(R.id.btnAll).performClick()
        // The whole 87.5 goes, which leaves 0.
        waitUntil { activity.window.decorView.text(R.id.tvMoney) == "0" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        activity.findViewById<View>(R.id.btnRecord).performClick()
        assertEquals(ShareRecordActivity::class.java.name, started(activity)!!.component!!.className)
    }

    @Test
    fun loadsMoreUntilTheLastPage() {
        open()
        // Scrolling to the last row makes the load-more module request the next page.
        list.scrollToPosition(adapter.itemCount - 1)
        waitUntil { adapter.data.size == 7 }
        // End means no further page will be requested.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun stepsByATenthAndRefusesBlankZeroOrLess() {
        open()
        val dialog = sendDialog(0)
        val money = dialog.findViewById<EditText>(R.id.tvMoney)
        val send = dialog.findViewById<View>(R.id.btnSend)
        send.performClick()
        // A blank amount gets the toast without the trailing 1.
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.btnIncrease).performClick()
        dialog.findViewById<View>(R.id.btnIncrease).performClick()
        // Each increase adds 0.1 starting from blank, so two give 0.2.
        assertEquals("0.2", money.text.toString())
        dialog.findViewById<View>(R.id.btnDecrease).performClick()
        dialog.findViewById<View>(R.id.btnDecrease).performClick()
        // Two decreases return to zero, still shown with one decimal.
        assertEquals("0.0", money.text.toString())
        send.performClick()
        // Zero gets the other toast, the one ending in 1.
        assertEquals("请输入正确金额1", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.btnDecrease).performClick()
        // A decrease below zero is refused with the first toast, and the field stays 0.0.
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast())
        assertEquals("0.0", money.text.toString())
        money.setText("0.05")
        dialog.findViewById<View>(R.id.btnDecrease).performClick()
        send.performClick()
        // A decrease from 0.05 followed by send ends in the zero-or-less toast.
        assertEquals("请输入正确金额1", ShadowToast.getTextOfLatestToast())
    }
}
