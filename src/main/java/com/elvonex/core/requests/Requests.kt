package com.elvonex.core.requests

import com.elvonex.core.ApiProvider
import com.elvonex.core.beans.ApiResult
import com.elvonex.core.h.RequestConfig
import com.elvonex.core.toast
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts [params] with the signed-in uid and its sign to [url]. [onData] gets the answer's data on
 * the main thread; a refusal or a failure is only shown as a toast.
 */
internal inline fun <reified T> post(url: String, vararg params: Pair<String, String>, crossinline onData: (T) -> Unit) {
    val type = object : TypeToken<T>() {}.type
    val config = RequestConfig.default
    val uid = config.uid()
    ApiProvider.apiService().post(url, mapOf("uid" to uid, "sign" to config.sign(uid), *params))
        .enqueue(object : Callback<ApiResult<JsonElement>> {
            override fun onResponse(call: Call<ApiResult<JsonElement>>, response: Response<ApiResult<JsonElement>>) {
                val body = response.body()
                if (body?.code == 1) onData(Gson().fromJson(body.data, type)) else toast(body?.msg ?: response.message())
            }

            override fun onFailure(call: Call<ApiResult<JsonElement>>, t: Throwable) {
                toast(t.message ?: t.toString())
            }
        })
}
