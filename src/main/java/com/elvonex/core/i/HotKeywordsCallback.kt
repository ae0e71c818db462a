/*
 * Passes the hot keyword list of a successful answer to the listener's onHotKeywords.
 */
package com.elvonex.core.i

import com.elvonex.core.j.SearchListener

class HotKeywordsCallback(listener: SearchListener) : SearchCallback<List<String>>(listener) {
    override fun deliver(data: List<String>) = listener.onHotKeywords(data)
}
