/*
 * Plain domain description of a previewed place: id, coordinates, optional address and title, and
 * its image attachments.
 */
package com.steps.app.steps.v3.domain.model.step

import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject

class StepPreviewPlace(
    val placeId: String,
    val lat: Double,
    val lon: Double,
    val address: String?,
    val title: String?,

    val images: List<AttachmentObject>
)
