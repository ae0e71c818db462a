/*
 * Drives one activity from system properties and prints the result. It signs in, picks the
 * activity class from the app's declared activities, starts it with an optional user key extra,
 * and can click one view found by its id name. It settles after the start and after the click,
 * then walks the window's views and prints the visible text.
 */
package com.tellerel.core

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.elvonex.core.h.BrowserExtras
import org.junit.Test

/**
 * Starts the app under Robolectric against the stand-in server and prints what the screen shows:
 * `mvn -B test -Dtest=StartHarness [-Dstart=ActivityName] [-Dkey=321] [-Duid=10001] [-Dclick=viewId]`.
 */
class StartHarness : ScreenTest() {
    @Test
    fun start() {
        signIn(System.getProperty("uid", MAIN_USER))
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val start = System.getProperty("start", "MainActivity")
        // Matches either the full class name or any name ending in a dot plus the short name;
        // first() throws when no declared activity matches.
        val name = activities.map { info -> info.name }.first { it == start || it.endsWith(".$start") }
        val intent = Intent(app, Class.forName(name))
        Integer.getInteger("key")?.let { intent.putExtra(BrowserExtras.userKey, it) }
        val activity = start(Class.forName(name) as Class<android.app.Activity>, intent)
        settle()
        System.getProperty("click")?.let {
            activity.findViewById<View>(app.resources.getIdentifier(it, "id", app.packageName)).performClick()
            settle()
        }
        println("== ${activity.javaClass.simpleName}")
        show(activity.window.decorView)
    }

    /** Prints the texts shown, in layout order. */
    private fun show(view: View) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown) return
        // WebView is tested before ViewGroup because it is one, so its URL is printed and its
        // children are not walked.
        when (view) {
            is WebView -> println("[web page] ${view.url}")
            is TextView -> if (view.text.isNotBlank()) println(view.text.toString().replace("\n", " "))
            is ViewGroup -> (0 until view.childCount).forEach { show(view.getChildAt(it)) }
        }
    }
}
