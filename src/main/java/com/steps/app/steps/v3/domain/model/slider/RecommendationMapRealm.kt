/*
 * Stores a slider map in Realm and turns it back into a RecommendationMap, using defaults where
 * nested objects are missing.
 */
package com.steps.app.steps.v3.domain.model.slider

import com.steps.app.steps.v3.domain.model.step.MapImage
import com.steps.app.steps.v3.domain.model.step.MapImageRealm
import io.realm.RealmObject

/**
 * Realm needs the open class and the no-argument constructor to create its own instances; the
 * secondary constructor only fills the fields after calling it.
 */
open class RecommendationMapRealm() : RealmObject() {
    constructor(
        id: String,
        name: String,
        imageModel: MapImageRealm?,
        recommendationsCount: Int,
        state: RecommendationSliderMapStateRealm?,
    ) : this() {
        this.id = id
        this.name = name
        this.imageModel = imageModel
        this.recommendationsCount = recommendationsCount
        this.state = state
    }

    var id: String = ""
    var name: String = ""
    var imageModel: MapImageRealm? = null
    var recommendationsCount: Int = 0
    var state: RecommendationSliderMapStateRealm? = null

    /**
     * A null image or state becomes MapImage() or RecommendationSliderMapState() rather than
     * failing.
     */
    fun toModel(): RecommendationMap {
        return RecommendationMap(
            id = id,
            name = name,
            imageModel = imageModel?.toModel() ?: MapImage(),
            recommendationsCount = recommendationsCount,
            state = state?.toModel() ?: RecommendationSliderMapState()
        )
    }
}
