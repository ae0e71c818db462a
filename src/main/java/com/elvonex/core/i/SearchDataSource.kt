/*
 * Both lookups enqueue an apiService request with a fixed query path and the default uid and sign,
 * wrapping the listener in a callback object that receives the response.
 */
package com.elvonex.core.i

import com.elvonex.core.ApiProvider
import com.elvonex.core.h.ApiService
import com.elvonex.core.h.RequestConfig
import com.elvonex.core.j.SearchListener
import com.elvonex.core.k.SearchSource

class SearchDataSource : SearchSource {
    override fun loadHotKeywords(callback: SearchListener) {
        ApiProvider.apiService().hotSearch("/?ct=app&ac=hot_so", RequestConfig.default.uid(), RequestConfig.default.sign()).enqueue(HotKeywordsCallback(callback))
    }

    override fun searchKeyword(keyword: String, callback: SearchListener) {
        // The keyword is sent unchanged, even if empty.
        ApiProvider.apiService().searchInfo("/?ct=app&ac=search_info", keyword, RequestConfig.default.uid(), RequestConfig.default.sign()).enqueue(KeywordSearchCallback(callback))
    }
}
