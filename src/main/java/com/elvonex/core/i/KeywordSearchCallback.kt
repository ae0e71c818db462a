/*
 * Passes the games of a successful keyword search to onSearchResults; SearchCallback reports
 * failures.
 */
package com.elvonex.core.i

import com.elvonex.core.beans.GameBean
import com.elvonex.core.j.SearchListener

class KeywordSearchCallback(listener: SearchListener) : SearchCallback<List<GameBean>>(listener) {
    override fun deliver(data: List<GameBean>) = listener.onSearchResults(data)
}
