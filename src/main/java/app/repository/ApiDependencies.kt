package app.repository

import app.auth2.SafeApiCaller
import kotlinx.coroutines.CoroutineDispatcher
import network.api.StepsApi

/**
 * Carries the API, the call wrapper and the IO dispatcher together as one value.
 */
class ApiDependencies(
	val api: StepsApi,
	val safeApiCall: SafeApiCaller,
	val ioDispatcher: CoroutineDispatcher,
)
