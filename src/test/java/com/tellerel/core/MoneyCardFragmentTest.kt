/*
 * Tests the money card page, opened in BaseFragmentActivity with userKey 321, against the local
 * ApiServer. It checks the price, savings and pay URL of the week and month cards, and that
 * coupons can be claimed only on the tab of a bought card. It reloads by pausing and resuming the
 * page, and it checks that late pay answers are dropped.
 */
package com.tellerel.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.elvonex.core.h.BrowserExtras
import com.tellerel.core.activities.BaseFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class MoneyCardFragmentTest : ScreenTest() {
    /**
     * A controller, not just the activity, so tests can pause and resume the page to make it
     * reload.
     */
    private lateinit var page: ActivityController<BaseFragmentActivity>
    private val activity: Activity get() = page.get()

    private fun open() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity::class.java)
        page = Robolectric.buildActivity(BaseFragmentActivity::class.java, intent.putExtra(BrowserExtras.userKey, 321)).setup()
        // The page counts as ready once all four coupon rows are laid out.
        waitUntil { statuses().size == 4 }
    }

    private fun view(id: Int) = activity.findViewById<TextView>(id)

    /** The status label of each coupon shown. */
    private fun statuses(): List<String> {
        // Reports no statuses, instead of failing, until the list exists.
        val list = activity.findViewById<RecyclerView>(R.id.rev) ?: return emptyList()
        val count = list.adapter?.itemCount ?: 0
        // Rows that are not laid out are skipped, so a short list can mean rows that are still
        // pending.
        return (0 until count).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.text(R.id.tvStatus) }
    }

    /** Opens the pay sheet, pays with [button] and returns the page opened. */
    private fun pay(button: Int): String {
        // Submit opens the pay dialog, and the chosen button leads to a browser page whose URL is
        // returned.
        view(R.id.tvSubmit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        waitUntil { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        return started(activity)!!.getStringExtra(BrowserExtras.urlKey)!!
    }

    @Test
    fun showsBothCardsAndOpensThePaymentPage() {
        open()
        // The week card is selected first, at ￥6 with a saving of 11.
        assertEquals(" ￥6元开通省钱卡", view(R.id.tvSubmit).text)
        assertEquals("共计可省 11 元", view(R.id.tv3).text)
        // Paying for the week card with button three gives type=3 and paytype=3.
        assertTrue(pay(R.id.tvPayThree).endsWith("ac=pay_page&type=3&paytype=3"))

        view(R.id.tvMonth).performClick()
        assertEquals(" ￥18元开通省钱卡", view(R.id.tvSubmit).text)
        assertEquals("开通超级省钱卡，30 天内均可使用", view(R.id.tv2).text)
        // The month card with button two gives type=4 and paytype=2.
        assertTrue(pay(R.id.tvPayTwo).endsWith("ac=pay_page&type=4&paytype=2"))

        // Back from the payment page: the stand-in billing left the card unbought.
        page.pause().resume()
        // With nothing bought, the week tab is selected again after the reload and submit stays
        // enabled.
        waitUntil { view(R.id.tvWeek).isSelected }
        assertTrue(view(R.id.tvSubmit).isEnabled)
        view(R.id.ivBack).performClick()
        // The back arrow finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun answersThatArriveAfterThePageClosedAreDropped() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity::class.java).putExtra(BrowserExtras.userKey, 321)
        // Paying inside the held server lock means the pay answer arrives only after the page has
        // been destroyed.
        startAndLeave(BaseFragmentActivity::class.java, intent) {
            it.findViewById<View>(R.id.tvSubmit).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPayThree).performClick()
        }
    }

    @Test
    fun couponsAreClaimableOnlyOnTheBoughtCardsTab() {
        open()
        // With no card bought, every coupon shows 无门槛.
        assertEquals(List(4) { "无门槛" }, statuses())

        // The server records MAIN_USER as owning card 1, which the reload then shows as the week
        // card.
        ApiServer.buyCard(MAIN_USER, 1)
        page.pause().resume()
        // After the reload the second coupon shows 已过期 and the others can be claimed.
        waitUntil { statuses() == listOf("领取", "已过期", "领取", "领取") }
        // Once the card is bought, submit is disabled and names that card.
        assertFalse(view(R.id.tvSubmit).isEnabled)
        assertEquals("已开通7天周卡", view(R.id.tvSubmit).text)
        val list = activity.findViewById<RecyclerView>(R.id.rev)
        // Rows carry their day: row 0 shows 开通即领 and row 2 shows 第2天.
        assertEquals(listOf("开通即领", "第2天"), listOf(0, 2).map { list.row(it).text(R.id.tvTime) })

        list.row(2).findViewById<View>(R.id.tvStatus).performClick()
        waitUntil { statuses()[2] == "已领取" }
        // The unbought month tab offers no claims.
        view(R.id.tvMonth).performClick()
        waitUntil { statuses() == List(4) { "无门槛" } }

        // A reload shows the claim kept by the server, and the tab of the bought card again.
        page.pause().resume()
        // Both the selected tab and the kept claim have to arrive, so the wait checks them
        // together.
        waitUntil { view(R.id.tvWeek).isSelected && statuses() == listOf("领取", "已过期", "已领取", "领取") }
    }
}
