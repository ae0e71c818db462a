/*
 * Tests the invite page against the local ApiServer. It checks three counters and three step rows,
 * the rules dialog behind the title's more button, copying the link, saving the QR code on a long
 * press, and opening the history and record pages. It also covers a late answer and a QR code that
 * cannot be loaded.
 */
package com.tellerel.core

import android.content.ClipboardManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.bumptech.glide.Glide
import com.tellerel.core.activities.weal.share.ShareHistoryNewActivity
import com.tellerel.core.activities.weal.share.ShareNewActivity
import com.tellerel.core.activities.weal.share.ShareRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ShareNewActivityTest : ScreenTest() {
    @Test
    fun fillsTheInvitePageAndOffersRulesLinkQrCodeAndHistories() {
        val activity = start(ShareNewActivity::class.java)
        val counters = activity.findViewById<RecyclerView>(R.id.revMsg)
        // Also waits for row 2 to be laid out, since all three rows are read next.
        waitUntil { counters.adapter!!.itemCount == 3 && counters.findViewHolderForAdapterPosition(2) != null }
        // Counter rows show num through tvNum: 7, 35 and 50.
        assertEquals(listOf("7", "35", "50"), (0 until 3).map { counters.row(it).text(R.id.tvNum) })
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.liuchengRev).adapter!!.itemCount)

        // R.id.more is the title bar's more button, and it opens the rules as an AlertDialog.
        activity.findViewById<View>(R.id.more).performClick()
        val rules = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rules.findViewById<TextView>(android.R.id.message)!!.text.startsWith("1. 好友"))

        activity.findViewById<View>(R.id.copyLink).performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertTrue(clip.endsWith("/?ct=app&ac=rule"))
        // The copied text must be exactly the link shown on the page.
        assertEquals(clip, activity.findViewById<TextView>(R.id.tvLink).text)

        // A long press loads the QR image and inserts it through MediaStore, and success is shown
        // as a toast.
        activity.findViewById<View>(R.id.qrCode).performLongClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // single() requires exactly one insert.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)

        activity.findViewById<View>(R.id.historyBtn).performClick()
        assertEquals(ShareHistoryNewActivity::class.java.name, started(activity)!!.component!!.className)
        activity.findViewById<View>(R.id.recordBtn).performClick()
        assertEquals(ShareRecordActivity::class.java.name, started(activity)!!.component!!.className)
    }

    /**
     * Passes if the answer, taken in after the page was destroyed, causes no crash.
     */
    @Test
    fun anAnswerThatArrivesAfterThePageClosedIsDropped() = startAndLeave(ShareNewActivity::class.java)

    @Test
    fun aQrCodeThatCannotBeLoadedIsNotSaved() {
        val activity = start(ShareNewActivity::class.java)
        waitUntil { activity.findViewById<TextView>(R.id.tvLink).text.isNotEmpty() }
        ApiServer.stop()
        // With the server stopped and Glide reset, the image can come from neither the network nor
        // the memory cache.
        Glide.tearDown()
        // Glide requires clearDiskCache to run off the main thread, so it runs on a separate
        // thread that is joined.
        Thread { Glide.get(activity).clearDiskCache() }.apply { start() }.join()
        activity.findViewById<View>(R.id.qrCode).performLongClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存失败" }
        // A failed load must insert nothing.
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())
    }
}
