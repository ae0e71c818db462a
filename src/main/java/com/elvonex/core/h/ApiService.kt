/*
 * Declares the Retrofit calls for search and for the generic post. Every method takes its full url
 * through @Url, so a relative path resolves against the base url and an absolute one replaces it.
 */
package com.elvonex.core.h

import com.elvonex.core.beans.ApiResult
import com.elvonex.core.beans.GameBean
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * uid and sign go as query parameters, in the form RequestConfig makes them.
     */
    @GET
    fun hotSearch(@Url url: String, @Query("uid") uid: String, @Query("sign") sign: String): Call<ApiResult<List<String>>>

    @GET
    fun searchInfo(
        @Url url: String,
        @Query("keyword") keyword: String,
        @Query("uid") uid: String,
        @Query("sign") sign: String
    ): Call<ApiResult<List<GameBean>>>

    /**
     * Sends params form-encoded and keeps data as raw JSON, so the caller can convert it to any
     * type.
     */
    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap params: Map<String, String>): Call<ApiResult<JsonElement>>
}
