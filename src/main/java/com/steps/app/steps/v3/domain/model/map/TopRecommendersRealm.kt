/*
 * This is the Realm-stored form of a top recommender. It is built from TopRecommendersResponse or
 * TopRecommenders and turned back into the model through toModel.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TopRecommendersRealm(
    id:String = "",
    image: String? = null,
    displayName: String? = null,
    recommendationsCount: Int = 0
) : RealmObject() {
    /**
     * Because id is the primary key, Realm holds at most one stored recommender per id.
     */
    @PrimaryKey
    var id: String = id
    var image: String? = image
    var displayName: String? = displayName
    var recommendationsCount: Int = recommendationsCount
    fun toModel() : TopRecommenders =
        TopRecommenders(
            id = this.id,
            image = this.image,
            displayName = this.displayName,
            recommendedCount = this.recommendationsCount
        )
}
