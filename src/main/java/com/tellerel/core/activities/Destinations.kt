/*
 * Declares activities that other pages open; only AnswerActivity and RecoverActivity carry a start
 * helper.
 */
package com.tellerel.core.activities

import android.content.Context
import android.content.Intent

// Pages that this slice of the app opens but does not hold.

class MyCouponActivity : BaseActivity()

class NoticeActivity : BaseActivity()

class PointsMallActivity : BaseActivity()

class UserDataActivity : BaseActivity()

class TaskCenterActivity : BaseActivity()

class AnswerActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, AnswerActivity::class.java))
    }
}

class RecoverActivity : BaseActivity() {
    companion object {
        /**
         * Same helper as AnswerActivity's, starting RecoverActivity with a plain intent.
         */
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, RecoverActivity::class.java))
    }
}
