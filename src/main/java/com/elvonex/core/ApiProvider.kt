package com.elvonex.core

import android.os.Handler
import android.os.Looper
import com.elvonex.core.g.AppConfig
import com.elvonex.core.h.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one HTTP client of the app: every request goes through [apiService], and its callbacks run on
 * the main thread.
 */
object ApiProvider {
    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.apiBase + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
    }

    fun apiService(): ApiService = service
}
