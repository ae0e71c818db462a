package com.elvonex.core.h

/** Intent extras: the title and url that BrowserActivity shows, and the page key of BaseFragmentActivity. */
object BrowserExtras {
    const val titleKey = "title"
    const val urlKey = "url"
    const val userKey = "key"
}
