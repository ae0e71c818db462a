package com.tellerel.core

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import com.blankj.utilcode.util.Utils
import com.elvonex.core.g.AppConfig
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

/** Runs the app under Robolectric against a fresh stand-in server, signed in as the main user. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    @Before
    fun startServer() {
        // utilcodex keeps the first test's application; each test has its own.
        Utils.init(RuntimeEnvironment.getApplication())
        ApiServer.start(URI(AppConfig.apiBase).port)
        signIn(MAIN_USER)
    }

    fun signIn(uid: String) {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("user", 0).edit().putString("uid", uid).commit()
    }

    /** Lets the main thread run (answers, layout) until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Starts [type], does [act] and leaves before the server answers (it waits on the server's lock), then takes the answers in. */
    fun startAndLeave(type: Class<out Activity>, intent: Intent? = null, act: (Activity) -> Unit = {}) {
        synchronized(ApiServer) { Robolectric.buildActivity(type, intent).setup().apply { act(get()) }.pause().stop().destroy() }
        settle()
    }

    /** Lets the main thread run for a while (answers, layout). */
    fun settle() = repeat(100) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /** The activity that [activity] started last, or null. */
    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    companion object {
        const val MAIN_USER = "10001"
    }
}
