/*
 * Top-level helpers used across screens: they enqueue downloads, start activities with extras,
 * toggle visibility, check sign-in, sign a uid, give a seconds timestamp and load images with
 * Glide.
 */
package com.tellerel.core.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.elvonex.core.h.ApiEndpoints
import com.elvonex.core.h.RequestConfig
import org.jetbrains.anko.support.v4.startActivity as ankoStartActivity

/** Starts the download of the package of game [gid] with the system's download manager. */
fun downloadGame(context: Context, gid: String?) {
    // The URL is the endpoint path followed by &ac=down&gid=, so gid 501 gives a URL ending in
    // &ac=down&gid=501, which is what the cloud game test checks.
    val request = DownloadManager.Request(Uri.parse(ApiEndpoints.app2022Path + "&ac=down&gid=$gid")).setTitle(gid)
    context.getSystemService(DownloadManager::class.java).enqueue(request)
}

fun openActivity(context: Context, activity: Class<out Activity>, vararg extras: Pair<String, Any?>) {
    // bundleOf turns each pair into an extra of the matching type and throws for a value type that
    // a Bundle cannot hold.
    context.startActivity(Intent(context, activity).putExtras(bundleOf(*extras)))
}

/**
 * The function is reified, so the activity class is fixed at the call site; the extras go
 * unchanged to Anko's startActivity.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg extras: Pair<String, Any?>) = ankoStartActivity<T>(*extras)

fun View.setVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Whether somebody is signed in; see [AppUtils.checkLoginWithContext]. */
fun Fragment.checkLogin() = AppUtils.checkLoginWithContext(requireContext())

fun sign(uid: String) = RequestConfig.default.sign(uid)

/** Now, in seconds. */
fun timestamp() = (System.currentTimeMillis() / 1000).toString()

fun ImageView.loadImage(activity: Activity, url: String?) {
    // Glide.with(activity) ties the request to that activity's lifecycle.
    Glide.with(activity).load(url).into(this)
}
