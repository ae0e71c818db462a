/*
 * Turns a Retrofit answer into exactly one listener call.
 */
package com.elvonex.core.i

import com.elvonex.core.beans.ApiResult
import com.elvonex.core.j.SearchListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a search answer's data to [deliver], and any failure to the listener. */
abstract class SearchCallback<T>(protected val listener: SearchListener) : Callback<ApiResult<T>> {
    /**
     * Subclasses send the data to the matching listener method.
     */
    abstract fun deliver(data: T)

    override fun onResponse(call: Call<ApiResult<T>>, response: Response<ApiResult<T>>) {
        val body = response.body()
        // Success needs code 1 and non-null data. For example, code 1 with null data still fails,
        // with the body's msg or, when there is no body, the HTTP status message.
        if (body?.code == 1 && body.data != null) deliver(body.data) else listener.onFailure(body?.msg ?: response.message())
    }

    override fun onFailure(call: Call<ApiResult<T>>, t: Throwable) {
        // Falls back to toString when the throwable has no message.
        listener.onFailure(t.message ?: t.toString())
    }
}
