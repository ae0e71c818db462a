/*
 * One cloud game from the server's list, as ItemCloudgameBinding and the cloud game banner show
 * it.
 */
package com.elvonex.core.beans

data class CloudGameBean(
    val id: String = "",
    val name: String = "",
    val pic: String = "",
    val url: String = "",
    val gid: String? = null,
    val tishi: String? = null,
    val style: Int = 0,
    val biaoqian: MutableList<String>? = null,
)
