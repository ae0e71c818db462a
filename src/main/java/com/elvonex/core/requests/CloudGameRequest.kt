package com.elvonex.core.requests

import com.elvonex.core.beans.CloudGameBean
import com.elvonex.core.h.ApiEndpoints
import com.google.gson.JsonElement

object CloudGameRequest {
    fun cloudGameList(callback: MutableList<CloudGameBean>.() -> Unit) =
        post(ApiEndpoints.app2022Path + "&ac=cloud_game", onData = callback)

    /** Asks the server to play the cloud game [id]; the callback runs once it agrees. */
    fun playCloudGame(id: String, callback: () -> Unit) =
        post<JsonElement?>(ApiEndpoints.app2022Path + "&ac=cloud_play", "id" to id) { callback() }
}
