package com.elvonex.core.beans

/** Every answer of the server: code 1 with its data, or another code with a message. */
class ApiResult<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
