package models

import com.steps.app.steps.v3.domain.model.ResultWrapper

/** App and location info from the server. Implemented by app.repository.AppInfoRepository. */
interface LocationRepository {
    /** The approximate location of an IP address, also kept as the last IP location. */
    suspend fun fetchIpLocation(ipAddress: String): ResultWrapper<*>

    /** The invite map of a key, or of [fallbackIp] when that is set. */
    suspend fun fetchWithFallback(mapKey: String, fallbackIp: String): ResultWrapper<*>

    suspend fun isVersionDeprecated(token: String, version: Int): ResultWrapper<Boolean>

    suspend fun askAroundSuspend(cursorId: String)

    suspend fun sendToken(token: String)
}
