/*
 * Parcelable launch options for the gallery; the defaults are multiselect, at most three images
 * and nothing preselected.
 */
package gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import map.events.MapName

@Parcelize
data class GalleryParams(
    val title: String? = null,
    val modeGallery: ItemType = ItemType.MULTISELECT,
    val maximumImages: Int = 3,
    val analyticsSource: String? = null,
    val editMapImageAnalytics: MapName? = null,
    val alreadySelectedImages: List<Long> = emptyList()
) : Parcelable
