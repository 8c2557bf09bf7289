/*
 * Describes one explore map with all-optional fields; the companion's shimmer() returns an
 * instance whose only non-default value is isShimmer = true.
 */
package com.steps.app.steps.v3.domain.model.explore

data class ExploreMap(
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val blurhash: String? = null,
    val recommendationCount: Long? = null,
    var userStatus: String? = null,
    val isPremium: Boolean = false,
    val isShimmer: Boolean = false,
) {
    companion object {
        fun shimmer() = ExploreMap(
            isShimmer = true
        )
    }
}
