package app.repository

import app.auth2.SafeApiCaller
import kotlinx.coroutines.CoroutineDispatcher
import network.api.StepsApi

/**
 * Groups the API, call wrapper and IO dispatcher that request classes such as ReadNotificationCall
 * use.
 */
class ApiDataSource(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val ioDispatcher: CoroutineDispatcher
)
