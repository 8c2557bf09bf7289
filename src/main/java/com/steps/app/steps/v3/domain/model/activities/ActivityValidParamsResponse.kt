/*
 * Response holder for a map id and location parameters, converted to ActivityValidParamsRealm with
 * null location parameters kept null.
 */
package com.steps.app.steps.v3.domain.model.activities

class ActivityValidParamsResponse(
    val mapId: String?,
    val locationParameters: ActivityLocationParametersResponse?
) {
    fun toRealm(): ActivityValidParamsRealm {
        return ActivityValidParamsRealm(
            mapId,
            locationParameters?.toRealm()
        )
    }
}
