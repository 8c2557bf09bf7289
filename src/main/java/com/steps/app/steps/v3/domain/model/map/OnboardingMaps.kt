/*
 * Same fields as OnboardingMapResponse, but holds StMap values instead of STMapResponse.
 */
package com.steps.app.steps.v3.domain.model.map

class OnboardingMaps(
    val message: String,
    val maps: List<StMap>,
    val totalResults: Int,
    val invitationMap: StMap?,
    val cursor: String?
) {
}
