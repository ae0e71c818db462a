/*
 * Shows short toasts through the app context.
 */
package com.elvonex.core

import android.widget.Toast
import com.blankj.utilcode.util.Utils

fun toast(message: String) {
    Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show()
}

/**
 * Without this name, both functions would share the JVM signature toast(String).
 */
@JvmName("toastSelf")
fun String.toast() = toast(this)
