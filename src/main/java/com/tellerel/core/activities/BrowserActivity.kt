/*
 * Builds its layout in code: a title line above a WebView that loads the given url.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.elvonex.core.h.BrowserExtras

/** Shows the web page of the url extra under the title extra. */
class BrowserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first so that it can be added to the layout and then loaded.
        val web = WebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A missing title extra leaves the text empty.
            addView(TextView(context).apply { text = intent.getStringExtra(BrowserExtras.titleKey) })
            addView(web)
        })
        // loadUrl takes a non-null String, so a missing url extra becomes an empty string.
        web.loadUrl(intent.getStringExtra(BrowserExtras.urlKey).orEmpty())
    }
}
