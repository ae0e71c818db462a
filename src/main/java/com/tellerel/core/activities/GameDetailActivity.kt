package com.tellerel.core.activities

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** The game detail page, which lies outside this slice of the app. */
class GameDetailActivity : BaseActivity() {

    /** Tells when an app bar becomes expanded, collapsed or in between. */
    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
        enum class State { EXPANDED, COLLAPSED, INTERMEDIATE }

        private var state: State? = null

        abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val now = when {
                verticalOffset == 0 -> State.EXPANDED
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
                else -> State.INTERMEDIATE
            }
            if (now != state) {
                state = now
                onStateChanged(appBarLayout, now)
            }
        }
    }
}
