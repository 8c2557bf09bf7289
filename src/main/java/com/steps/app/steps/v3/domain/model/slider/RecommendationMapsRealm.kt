/*
 * Persists a list of slider maps and its cursor in Realm, and rebuilds the parcelable
 * RecommendationMaps from them.
 */
package com.steps.app.steps.v3.domain.model.slider

import io.realm.RealmList
import io.realm.RealmObject

open class RecommendationMapsRealm() : RealmObject() {
    constructor(
        cursor: String?,
        items: RealmList<RecommendationMapRealm>,
    ) : this() {
        this.cursor = cursor
        this.items = items
    }

    var cursor: String? = null
    var items: RealmList<RecommendationMapRealm> = RealmList()

    /**
     * The arguments are positional, items first and then cursor, which matches the parameter order
     * of RecommendationMaps.
     */
    fun toModel(): RecommendationMaps {
        return RecommendationMaps(
            items.map {
                it.toModel()
            },
            cursor
        )
    }
}
