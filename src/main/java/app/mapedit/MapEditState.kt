package app.mapedit

import android.net.Uri

/**
 * What the edit-map screen shows: name, description, the cover (remote and local), the popup and
 * whether the cover is uploading.
 */
data class MapEditState(
    val mapName: String,
    val mapDescription: String,
    val mapImage: String?,
    val localMapImage: Uri?,
    val popupState: PopupState,
    val showImageLoading: Boolean,
)
