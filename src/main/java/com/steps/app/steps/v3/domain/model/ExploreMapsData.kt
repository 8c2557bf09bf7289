/*
 * Models explore-list entries as a closed set: a titled work-in-progress item, a map banner with a
 * paid state, a shimmer placeholder, or a map.
 */
package com.steps.app.steps.v3.domain.model

import app.billing.PaidState
import com.steps.app.steps.v3.ui.model.map.StMap

sealed class ExploreMapsData  {
    data class Wip(
        val exploreTitle :String
    ): ExploreMapsData()
    data class Banner(
        val map: StMap,
        val paidState: PaidState
    ): ExploreMapsData()

    data object Shimmer: ExploreMapsData()

    data class ExploreMap(
        val id: String = "",
        val name: String? = null,
        val imageUrl: String? = null,
        val blurhash: String? = null,
        val recommendationCount: Long? = null,
        var userStatus: String? = null,
        val isPremium: Boolean = false,
    ) : ExploreMapsData() {
        /**
         * Copies fields into StMap, renaming imageUrl to image and recommendationCount to
         * recommended; userStatus is not carried over.
         */
        fun toStMap() = StMap(
            id = id,
            name = name,
            image = imageUrl,
            blurhash = blurhash,
            recommended = recommendationCount,
            isPremium = isPremium,
        )
    }

}
