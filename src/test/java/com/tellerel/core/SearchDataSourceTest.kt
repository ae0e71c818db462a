/*
 * Tests SearchDataSource and PayApi against the local ApiServer through a listener that records
 * each callback. It covers hot keywords and matches, a failure when the server is stopped, and a
 * refused request that only shows a toast.
 */
package com.tellerel.core

import apiserver.ApiServer
import com.elvonex.core.beans.GameBean
import com.elvonex.core.i.SearchDataSource
import com.elvonex.core.j.SearchListener
import com.elvonex.core.requests.PayApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SearchDataSourceTest : ScreenTest() {
    /**
     * Each field stays null until its callback fires, so null means the callback was not called.
     */
    private class Answers : SearchListener {
        var keywords: List<String>? = null
        var games: List<GameBean>? = null
        var failure: String? = null

        override fun onHotKeywords(keywords: List<String>) {
            this.keywords = keywords
        }

        override fun onSearchResults(games: List<GameBean>) {
            this.games = games
        }

        override fun onFailure(message: String) {
            failure = message
        }
    }

    @Test
    fun deliversTheServersHotKeywordsAndMatches() {
        val answers = Answers()
        SearchDataSource().loadHotKeywords(answers)
        // Both requests run at the same time, and the wait covers both answers.
        SearchDataSource().searchKeyword("三国", answers)
        waitUntil { answers.keywords != null && answers.games != null }
        assertEquals(listOf("三国", "仙境传说", "赛车", "消除"), answers.keywords)
        assertEquals(listOf("三国战记", "三国群英"), answers.games!!.map { it.name })
    }

    @Test
    fun aFailureReachesTheListener() {
        // With the server stopped, the request can only fail.
        ApiServer.stop()
        val answers = Answers()
        SearchDataSource().searchKeyword("三国", answers)
        waitUntil { answers.failure != null }
        // A failure must not also deliver results.
        assertNull(answers.games)
    }

    @Test
    fun aRefusedRequestShowsTheServersMessageAndCallsNothingBack() {
        // With a blank uid the request is refused, its message is shown as a toast, and the
        // callback never runs.
        signIn("")
        var answered = false
        PayApi.shareInfo { answered = true }
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertEquals(false, answered)
    }
}
