package com.elvonex.core.beans

/** An entry that navigates: type 1 opens the app page [id], any other type the web page [url]. */
data class Nav(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val pic: String = "",
    val url: String = "",
    val login: Int = 0,
)
