package com.elvonex.core.j

import com.elvonex.core.beans.GameBean

/** Receives the answers of a [com.elvonex.core.k.SearchSource] on the main thread. */
interface SearchListener {
    fun onHotKeywords(keywords: List<String>)

    fun onSearchResults(games: List<GameBean>)

    fun onFailure(message: String)
}
