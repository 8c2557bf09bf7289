package testing

import android.app.Application
import android.content.SharedPreferences
import app.auth2.AuthHeaderInterceptor
import app.preferences.LoginStatePreferences
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import network.api.StepsApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import stubs.api.StepsApiServer

/** The app's API client against the server stand-in, signed in with the token kept in [prefs]. */
fun signedInApi(server: StepsApiServer, app: Application, prefs: SharedPreferences, json: Json): StepsApi =
    Retrofit.Builder().baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(app, LoginStatePreferences(prefs, json))).build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        .create(StepsApi::class.java)
