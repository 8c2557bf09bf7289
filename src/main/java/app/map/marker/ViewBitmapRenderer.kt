/*
 * Turns Android views into ARGB_8888 bitmaps for marker images. The suspend path hands measure and
 * layout to MeasureLayoutTask on a given dispatcher, while the static path measures inline on the
 * calling thread. Both size the bitmap from the measured width and height and draw the view into
 * it.
 */
package app.map.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.RelativeLayout
import app.mapupdate.FeatureAnnotationView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ViewBitmapRenderer(@JvmField val mainDispatcher: CoroutineDispatcher) {

    /**
     * Measures the view on the main dispatcher, then draws it into a new bitmap.
     */
    suspend fun snapshotSuspended(w: View): Bitmap {
        w.setLayoutParams(RelativeLayout.LayoutParams(-2, -2))
        // This must finish before measuredWidth and measuredHeight are read below. A zero measured
        // size would make createBitmap throw.
        withContext(mainDispatcher) { MeasureLayoutTask(w, null).invokeSuspend(Unit) }

        val bitmap = Bitmap.createBitmap(w.measuredWidth, w.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        w.layout(w.getLeft(), w.getTop(), w.getRight(), w.getBottom())
        w.draw(canvas)
        return bitmap
    }

    companion object {
        @JvmStatic
        fun snapshot(v: FeatureAnnotationView): Bitmap {
            v.setLayoutParams(RelativeLayout.LayoutParams(-2, -2))
            v.measure(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0),
            )
            // Lays the view out at the origin with its measured size, so its bounds match the
            // bitmap before drawing.
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom())
            v.draw(canvas)
            return bitmap
        }
    }
}
