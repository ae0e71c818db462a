package com.elvonex.core.g

/**
 * Where the app's server is. The `apiBase` setting (a system property) points it elsewhere; by
 * default it is the stand-in server of stubs/ on this machine.
 */
object AppConfig {
    val apiBase: String = System.getProperty("apiBase", "http://127.0.0.1:8089")
    val webBase: String = apiBase
}
