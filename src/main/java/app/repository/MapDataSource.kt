package app.repository

import network.api.StepsApi
import app.auth2.SafeApiCaller
import models.MapRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stores its dependencies only and declares no members.
 */
class MapDataSource(val stepsApi: StepsApi, val safeApiCall: SafeApiCaller, val mapRepository: MapRepository, private val ioDispatcher: CoroutineDispatcher)
