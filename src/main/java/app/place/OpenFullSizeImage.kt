package app.place

import com.steps.app.steps.v3.ui.model.post.Attachment

/** Opens the place's images full size at [position]. */
data class OpenFullSizeImage(val position: Int, val images: ArrayList<Attachment>) : PlaceProfileEvent
