package com.tellerel.core

import android.os.Looper.getMainLooper
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import com.elvonex.core.g.AppConfig
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

/** Runs the app under Robolectric against a fresh stand-in server, signed in as the main user. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    @Before
    fun startServer() {
        ApiServer.start(URI(AppConfig.apiBase).port)
        signIn(MAIN_USER)
    }

    fun signIn(uid: String) {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("user", 0).edit().putString("uid", uid).commit()
    }

    /** Lets the main thread run (answers, layout) until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    companion object {
        const val MAIN_USER = "10001"
    }
}
