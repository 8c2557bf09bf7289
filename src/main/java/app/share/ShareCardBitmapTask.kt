/*
 * Draws a title and subtitle card into a bitmap. The view is inflated, filled, measured and laid
 * out lazily on first access, screen-wide and 200 dp tall. render then copies that laid-out view
 * onto a fresh bitmap, so repeated calls reuse the same view and texts.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SingleLayoutBinding
import app.interop.SharedHelpers
import app.util.AppUtils
import com.google.android.material.card.MaterialCardView
import com.steps.app.steps.R

// Finds a child view that the layout must contain, failing like generated view bindings do
internal fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

internal class ShareCardBitmapTask(
    private val context: Context,
    private val title: String,
    private val subtitle: String,
) {

    // Lazy initialization means the first render pays for inflation and layout, on whatever thread
    // runs it; title and subtitle are read only then.
    private val view: View by lazy {
        val width = SharedHelpers.getScreenBounds(context).width()
        val height = AppUtils.intDpToPx(200)

        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_share_statistics,
            null,
            false
        )
        root.requireChildView<MaterialCardView>(2131362057)
        val textTitle = root.requireChildView<TextView>(2131362894)
        val textSubTitle = root.requireChildView<TextView>(2131363013)
        SingleLayoutBinding(root as ConstraintLayout, textTitle, textSubTitle, 4)

        textTitle.text = title
        textSubTitle.text = subtitle
        // Both specs are EXACTLY, so the measured size is the screen width and the 200 dp height
        // whatever the texts need; long texts do not grow the card.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        root
    }

    suspend fun render(): Bitmap {
        // view.width and view.height come from the layout call in the lazy block, so each bitmap
        // has the measured size and a new bitmap is made per call.
        val aBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(aBitmap)
        view.draw(canvas)
        return aBitmap
    }
}
