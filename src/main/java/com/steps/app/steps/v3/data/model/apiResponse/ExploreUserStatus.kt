/*
 * Names user statuses, matched by exact name against a map's type string.
 */
package com.steps.app.steps.v3.data.model.apiResponse

enum class ExploreUserStatus { OWNED , FOLLOWED,FOR_YOU,PREMIUM}
