/*
 * Names six icon kinds: steps, posts, images, ratings, tags and claps.
 */
package com.steps.app.steps.v3.domain.model.map

enum class PointsIcon {
    STEPS, POSTS, IMAGES, RATINGS, TAGS, CLAPS
}
