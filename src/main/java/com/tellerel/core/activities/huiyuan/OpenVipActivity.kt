package com.tellerel.core.activities.huiyuan

import android.content.Context
import android.content.Intent
import com.tellerel.core.activities.BaseActivity

/** The VIP page, which lies outside this slice of the app. */
class OpenVipActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, OpenVipActivity::class.java))
    }
}
