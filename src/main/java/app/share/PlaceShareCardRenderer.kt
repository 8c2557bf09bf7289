/*
 * Turns a place into a shareable card bitmap. It loads the image of the place's first attachment
 * through Glide and inflates the place information layout with no parent. It fills the title,
 * blurb, image and an optional celiac status block, then measures, lays out and draws the root
 * into a bitmap sized from the screen. Everything happens in one render call, and its caller
 * chooses the dispatcher.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.SingleLayoutBinding
import app.glide.LoadOption
import app.image.submitAndGet
import app.interop.SharedHelpers
import app.report.ErrorMapper
import app.widget.setOptionalText
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.step.Place
import java.util.concurrent.ExecutionException

internal class PlaceShareCardRenderer(
    private val place: Place,
    private val context: Context,
    private val helper: ShareCeliacHelper,
) {
    suspend fun render(): Bitmap {

        // Plain let, not ?.let, so a missing attachment and a null or empty id both skip loading
        // and give null. That null later selects the placeholder drawable.
        val image = place.postAttachments?.firstOrNull()?.imageId.let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                try {
                    Glide
                        .with(context)
                        .asBitmap()
                        .submitAndGet(it, option = LoadOption())
                } catch (exception: ExecutionException) {
                    // A failed load is reported and does not abort the card; the card falls back
                    // to the placeholder image.
                    ErrorMapper.reportError(helper.errorManager, exception)
                    null
                }
            }
        }

        // The card is 80% of the screen width and half its height; a 1080 by 2340 screen gives 864
        // by 1170 pixels, truncated by toInt.
        val screenSize = SharedHelpers.getScreenBounds(context)
        val aWidth = (screenSize.width() * 0.8F).toInt()
        val aHeight = (screenSize.height() * 0.5F).toInt()

        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_share_place_information,
            null,
            false
        )
        // Each lookup throws NullPointerException naming the resource if the inflated layout lacks
        // that id, so a layout change fails here rather than at draw time.
        val clCeliacContainer = root.requireChildView<ConstraintLayout>(2131361987)
        // Views the layout must contain, though they are not filled here
        root.requireChildView<ConstraintLayout>(2131361989)
        root.requireChildView<View>(2131362096)
        root.requireChildView<View>(2131362099)
        root.requireChildView<View>(2131362283)
        root.requireChildView<ImageView>(2131362353)
        root.requireChildView<ImageView>(2131362355)
        val imagePlace = root.requireChildView<ShapeableImageView>(2131362402)
        val imageGfIdentify = root.requireChildView<ImageView>(2131362413)
        root.requireChildView<TextView>(2131362932)
        val tvPlaceDescription = root.requireChildView<TextView>(2131362951)
        val textTitle = root.requireChildView<TextView>(2131362952)
        val tvStatus = root.requireChildView<TextView>(2131362994)
        val tvStatusDescription = root.requireChildView<TextView>(2131362995)
        SingleLayoutBinding(
            root as ConstraintLayout,
            clCeliacContainer,
            imagePlace,
            imageGfIdentify,
            tvPlaceDescription,
            textTitle,
            tvStatus,
            tvStatusDescription
        )

        // ARGB_8888 keeps transparency, and the bitmap's own size fixes the exact measure specs
        // below.
        val aBitmap = Bitmap.createBitmap(aWidth, aHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(aBitmap)

        tvPlaceDescription.setOptionalText(place.blurb)
        if (image != null) {
            imagePlace.setImageBitmap(image)
        } else {
            imagePlace.setImageResource(R.drawable.ic_place_placeholder)
        }
        // A null title clears the text instead of leaving the layout's default.
        textTitle.text = place.title ?: ""

        // Only a non-null profile shows the celiac container; otherwise it keeps whatever
        // visibility the layout gives it. Inside run, header refers to the profile's header.
        place.placeProfileGfIdentify?.run {
            clCeliacContainer.visibility = View.VISIBLE
            imageGfIdentify.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    header?.icon ?: R.drawable.ic_gf_green_circle
                )
            )
            tvStatus.setOptionalText(header?.title)
            tvStatusDescription.setOptionalText(header?.subtitle)
        }
        // Measured and laid out once every view is filled, so the title, the status texts and a
        // celiac container made visible above get their sizes.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(aBitmap.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(aBitmap.height, View.MeasureSpec.EXACTLY)
        )
        // Layout at the origin makes the view's bounds match the bitmap, so draw covers it from
        // its top-left corner.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        root.draw(canvas)
        return aBitmap
    }
}
