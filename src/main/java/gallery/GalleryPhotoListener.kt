package gallery

import android.graphics.Matrix
import android.graphics.RectF
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.MatrixChangeCallback
import app.ui.callbacks.ScaleChangeCallback
import app.ui.callbacks.ViewDragCallback
import kotlinx.coroutines.launch

class GalleryPhotoListener(
    private val fragment: GalleryBottomSheet
) : ScaleChangeCallback, ViewDragCallback, MatrixChangeCallback {
    override fun onMatrixChanged(rect: RectF) {
        // Binding is null once the view is destroyed, so matrix changes arriving after that are
        // dropped.
        if (fragment.binding != null) {
            val matrix = Matrix()
            // At scale 1.0 or below an identity matrix is sent rather than the view's own, so an
            // unzoomed photo always reports identity.
            if (fragment.binding!!.photoView.scale > 1.0f) {
                matrix.set(fragment.binding!!.photoView.attacher.suppMatrix)
            }
            fragment.getViewModel().let { viewModel ->
                // Sizes are read on the calling thread, before the coroutine starts
                val drawableWidth = fragment.binding!!.photoView.drawable.intrinsicWidth
                val drawableHeight = fragment.binding!!.photoView.drawable.intrinsicHeight
                val viewWidth = fragment.binding!!.photoView.width
                val viewHeight = fragment.binding!!.photoView.height
                // Runs on the view model's dispatcher, using only values captured above.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.updatePreviewMatrix(
                        matrix = matrix,
                        viewWidth = viewWidth,
                        drawableWidth = drawableWidth,
                        viewHeight = viewHeight,
                        drawableHeight = drawableHeight
                    )
                }
            }
        }
    }

    /** A pinch on the preview shows the crop grid for a moment. */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) = fragment.showGridLines()

    /** A drag on the preview shows the crop grid for a moment. */
    override fun onDrag(dx: Float, dy: Float) = fragment.showGridLines()
}
