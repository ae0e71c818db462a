/*
 * Tests the Me tab of the main screen against the local ApiServer. It covers the user header, info
 * blocks and VIP progress, where each shortcut leads, the nav group grids, and reloading after the
 * tab is hidden and shown. It also covers late answers after the activity is gone and shortcuts
 * that are blocked when signed out.
 */
package com.tellerel.core

import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.h.BrowserExtras
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.activities.MyCouponActivity
import com.tellerel.core.activities.NoticeActivity
import com.tellerel.core.activities.PointsMallActivity
import com.tellerel.core.activities.UserDataActivity
import com.tellerel.core.activities.huiyuan.OpenVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class MeFragmentTest : ScreenTest() {
    /**
     * Set by open, which every test that reads views calls first.
     */
    private lateinit var activity: MainActivity

    /**
     * Starts the main screen, switches to the Me tab and waits for the main user's name, so each
     * test begins on a loaded page.
     */
    private fun open() {
        activity = start(MainActivity::class.java)
        activity.findViewById<View>(R.id.tabMe).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.name)?.text == "小明" }
    }

    private fun view(id: Int) = activity.findViewById<View>(id)

    /**
     * Clicks the view and returns the intent of the activity that it started, or null when it
     * started none.
     */
    private fun click(id: Int) = view(id).performClick().let { started(activity) }

    @Test
    fun showsTheUserCenterAndOpensEachShortcut() {
        open()
        // The name's colour is waited for as well as its text.
        waitUntil { (view(R.id.name) as TextView).currentTextColor == Color.parseColor("#FF6600") }
        assertEquals("VIP1", (view(R.id.tvVip) as TextView).text)
        // Each info block is read as its title followed by its value, so 卡券 with 2 gives 卡券2.
        val infos = listOf(R.id.info1, R.id.info2, R.id.info3, R.id.info4).map { view(it).text(R.id.tvTitle) + view(it).text(R.id.tvInfo) }
        assertEquals(listOf("卡券2", "平台积分120", "平台币100", "预约游戏1"), infos)
        assertEquals("未开通", (view(R.id.ivOpenKa) as TextView).text)
        assertEquals(60, (view(R.id.progress) as ProgressBar).progress)
        assertEquals("距离下一级还需要 40 成长值", (view(R.id.tvHuiYuanBottom) as TextView).text)

        // Each of these shortcuts opens its own activity, and only the target class name is
        // compared.
        for ((id, page) in listOf(
            R.id.ivAvatar to UserDataActivity::class, R.id.info1 to MyCouponActivity::class, R.id.info2 to PointsMallActivity::class,
            R.id.tvNotice to NoticeActivity::class, R.id.ivOpenVip to OpenVipActivity::class,
        )) {
            assertEquals(page.java.name, click(id)!!.component!!.className)
        }
        val recharge = click(R.id.info3)!!
        assertEquals(BrowserActivity::class.java.name, recharge.component!!.className)
        assertEquals("平台币充值", recharge.getStringExtra(BrowserExtras.titleKey))
        val url = recharge.getStringExtra(BrowserExtras.urlKey)!!
        // t is a timestamp that changes from run to run, so only the fixed prefix with uid 10001
        // and the sign, which stays the same for that uid, are checked.
        assertEquals(true, url.contains("/?ct=coin&uid=10001&t=") && url.endsWith("&sign=d89f3a35931c386956c1a402a8e09941"))
        // The points shortcut is checked only for its userKey extra, 13.
        assertEquals(13, click(R.id.tvPoints)!!.getIntExtra(BrowserExtras.userKey, 0))
        val moneyCard = click(R.id.ivOpenKa)!!
        assertEquals(BaseFragmentActivity::class.java.name, moneyCard.component!!.className)
        // userKey 321 is the same extra that MoneyCardFragmentTest uses to open the money card
        // page.
        assertEquals(321, moneyCard.getIntExtra(BrowserExtras.userKey, 0))

        // One grid per nav group; the "热门游戏" group in its own item layout.
        val groups = activity.supportFragmentManager.fragments[1].requireView() as RecyclerView
        // Scrolling makes rows 1 and 2 get laid out, since they may start off screen.
        groups.scrollToPosition(3)
        waitUntil { groups.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("常用功能", "热门游戏"), listOf(1, 2).map { groups.row(it).text(R.id.tvTitle) })
        val iconWidths = listOf(1, 2).map {
            // The first icon in each grid shows the layout difference: width 32 in 常用功能 and 56 in
            // 热门游戏.
            groups.row(it).findViewById<RecyclerView>(R.id.rev).row(0).findViewById<View>(R.id.ivIcon).layoutParams.width
        }
        assertEquals(listOf(32, 56), iconWidths)

        // Scrolling back brings the header that holds R.id.name into layout again, because
        // findViewById returns null while that row is recycled.
        groups.scrollToPosition(0)
        waitUntil { view(R.id.name) != null }

        // Hiding and showing the page reloads it.
        signIn("10002")
        view(R.id.tabWeal).performClick()
        view(R.id.tabMe).performClick()
        waitUntil { (view(R.id.name) as TextView).text == "小红" }
    }

    @Test
    fun answersThatArriveAfterTheLauncherClosedAreDropped() {
        // startAndLeave destroys the activity before the server answers, and the test passes if
        // taking the answers in afterwards does not crash.
        startAndLeave(MainActivity::class.java)
    }

    @Test
    fun signedOutTheShortcutsBehindTheLoginCheckOpenNothing() {
        open()
        // A blank uid counts as signed out for checkLoginWithContext.
        signIn("")
        // Each of these shortcuts sits behind the login check, so a click starts nothing and shows
        // the 请先登录 toast.
        for (id in listOf(R.id.ivAvatar, R.id.info3, R.id.tvNotice, R.id.ivOpenVip, R.id.tvPoints, R.id.ivOpenKa)) {
            assertNull(click(id))
        }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // The coupon shortcut has no login check and still opens.
        assertEquals(MyCouponActivity::class.java.name, click(R.id.info1)!!.component!!.className)
    }
}
