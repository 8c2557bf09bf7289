/*
 * Realm-stored map id and location parameters, converted to the Parcelable ActivityValidParams by
 * toActivityValidParams, with null location parameters kept null.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmObject

open class ActivityValidParamsRealm(
    var mapId: String? = null,
    var locationParameters: ActivityLocationParametersRealm? = null
) : RealmObject() {

    fun toActivityValidParams() : ActivityValidParams {
        return ActivityValidParams(
            mapId,
            locationParameters?.toRealm()
        )
    }
}
