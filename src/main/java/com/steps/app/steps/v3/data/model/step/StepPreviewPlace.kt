/*
 * Preview data for a place: required id and coordinates, optional address and title, and a list of
 * attached images.
 */
package com.steps.app.steps.v3.data.model.step

import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject

class StepPreviewPlace(
    val placeId: String,
    val lat: Double,
    val lon: Double,
    val address: String?,
    val title: String?,
    val images: List<AttachmentObject>
)
