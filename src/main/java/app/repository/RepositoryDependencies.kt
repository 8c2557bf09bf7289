/*
 * Holds the API client, safe-call wrapper and dispatcher used by call classes.
 */
package app.repository

import network.api.StepsApi
import app.auth2.SafeApiCaller
import kotlinx.coroutines.CoroutineDispatcher

class RepositoryDependencies(
    val stepsApi: StepsApi,
    val safeApiCall: SafeApiCaller,
    val dispatcher: CoroutineDispatcher
)
