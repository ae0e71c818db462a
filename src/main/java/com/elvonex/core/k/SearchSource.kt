/*
 * A source of hot keywords and keyword results that answers through a SearchListener.
 */
package com.elvonex.core.k

import com.elvonex.core.j.SearchListener

interface SearchSource {
    fun loadHotKeywords(callback: SearchListener)

    fun searchKeyword(keyword: String, callback: SearchListener)
}
