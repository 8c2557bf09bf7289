/*
 * Four icon tiers; their ordinal values follow this declaration order.
 */
package com.steps.app.steps.v3.domain.model.map

enum class LevelIcon {
    BRONZE, SILVER, GOLD, PLATINUM
}
