package com.tellerel.core.utils

import android.content.Context
import com.elvonex.core.beans.Nav
import com.elvonex.core.h.BrowserExtras
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.BrowserActivity

object NavUtils {
    /** Opens [nav]: type 1 is the app page [Nav.id], any other type the web page [Nav.url]. */
    fun navigate(context: Context, nav: Nav) {
        if (nav.type == 1) {
            openActivity(context, BaseFragmentActivity::class.java, BrowserExtras.userKey to nav.id)
        } else {
            openActivity(context, BrowserActivity::class.java, BrowserExtras.titleKey to nav.title, BrowserExtras.urlKey to nav.url)
        }
    }
}
