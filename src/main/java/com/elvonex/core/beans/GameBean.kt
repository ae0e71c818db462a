/*
 * One game found by a keyword search: its id and name.
 */
package com.elvonex.core.beans

data class GameBean(val id: String = "", val name: String = "")
