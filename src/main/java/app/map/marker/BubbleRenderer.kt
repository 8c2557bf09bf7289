/*
 * Groups the dispatchers, the view-to-bitmap converter and the error manager that the bubble jobs
 * share. Jobs snapshot views through viewConvertor and pass the bitmaps to renderBitmap, which
 * uses only mainDispatcher.
 */
package app.map.marker

import android.graphics.Bitmap
import com.mapbox.maps.MapView
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BubbleRenderer constructor(
    val defaultDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
    val viewConvertor: ViewBitmapRenderer,
    val errorManager: ErrorManager,
) {
    suspend fun renderBitmap(
        mapView: MapView,
        imageId: String,
        bitmap: Bitmap,
    ) {
        // Whatever dispatcher the caller runs on, addMapBitmap is called on mainDispatcher, and
        // this call suspends until it returns.
        withContext(mainDispatcher) {
            addMapBitmap(
                mapView = mapView,
                imageId = imageId,
                bitmap = bitmap,
            )
        }
    }
}
