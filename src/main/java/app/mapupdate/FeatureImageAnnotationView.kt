/*
 * Builds the map marker card that pairs a bitmap photo with a caption. It follows the same
 * construction and selection rules as FeatureAnnotationView, but uses a ShapeableImageView held in
 * a MixedItemBinding. The constructor inflates the layout, checks both child views and sets the
 * default background and padding. Callers then use showImageAnnotation for fixed drawable states
 * or bindImageFeature to style the card from a feature's fill colour and stroke style. Neither
 * method changes the image's padding.
 */
package app.mapupdate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.MixedItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.mapbox.geojson.Feature
import com.steps.app.steps.R
import features.FeatureUtils
import app.util.AppUtils
import viewext.applyText

class FeatureImageAnnotationView (context: Context) :
    ConstraintLayout (context, null, 0) {
    val binding: MixedItemBinding

    init {
        val layout = LayoutInflater.from (context).inflate (
            R.layout.place_photo_size_icon, this)

        val captionText: TextView? = ViewBindings.findChildViewById (
            layout, R.id.display_text)
        // The image is only looked up once the caption has been found
        val imageView: ShapeableImageView? = if (captionText != null)
            ViewBindings.findChildViewById (layout, R.id.home_white_icon) else null

        if (captionText == null || imageView == null) {
            throw NullPointerException ("Missing required view with ID: ".plus (
                layout.getResources ().getResourceName (
                    if (captionText == null ) R.id.display_text else R.id.home_white_icon)))
        }

        // Both methods later cast binding.startView to ShapeableImageView and binding.endView to
        // TextView, so those slots must hold the image and the caption found here; otherwise the
        // first call fails with a ClassCastException.
        binding = MixedItemBinding (
            this, captionText, imageView, 3, false)
        setBackgroundResource (R.drawable.rounded_location_anno)

        val cardPadding = context.resources.getDimensionPixelSize (
            R.dimen.anno_card_padding)
        setPadding (cardPadding, cardPadding, cardPadding, cardPadding)
    }

    /**
     * Selected wins over loading: isSelected true gives the light background whatever isLoading
     * is. Loading uses the constructor's default drawable and the remaining case uses the
     * alternate one, both with dark text.
     */
    fun showImageAnnotation (icon: Bitmap?, isSelected: Boolean,
            isLoading: Boolean, text: String?) {
        (binding.startView as ShapeableImageView).setImageBitmap (icon)
        val textView = binding.endView as TextView

        textView.applyText (text)

        if (isSelected) {
            setBackgroundResource (R.drawable.rounded_location_anno_light)
            textView.setTextColor (
                context.getColor (R.color.design_default_color_background))
        }
        else if (isLoading) {
            setBackgroundResource(R.drawable.rounded_location_anno)
            textView.setTextColor (context.getColor (R.color.steps_dark))
        }
        else {
            setBackgroundResource (R.drawable.rounded_location_alt)
            textView.setTextColor (context.getColor(R.color.steps_dark))
        }
    }

    /**
     * Uses the same colour and stroke rules as FeatureAnnotationView.bindFeature, but with a
     * bitmap in place of a drawable id and no padding change.
     */
    fun bindImageFeature (icon: Bitmap?, isSelected: Boolean,
            caption: String?, feature: Feature) {
        (binding.startView as ShapeableImageView).setImageBitmap (icon)
        val textView = binding.endView as TextView
        textView.applyText (caption)

        if (isSelected) {
            setBackgroundResource (R.drawable.rounded_location_anno_light)
            textView.setTextColor (context.getColor (R.color.design_default_color_background))
        }
        else {
            // Dark text is set before the stroke switch so the FULL case can override it.
            textView.setTextColor (context.getColor (R.color.steps_dark))

            // A missing fill colour falls back to the theme background, and a string that
            // Color.parseColor cannot parse throws IllegalArgumentException.
            val backgroundColor =
                FeatureUtils.getFillColor (feature)?.let { Color.parseColor(it) }
                    ?: context.getColor (R.color.design_default_color_background)
            val strokeColor = context.getColor (R.color.steps_map_text)

            val background = GradientDrawable()
            val radius = cornerRadius.toFloat()
            with (background) {
                // Every corner is rounded except the bottom-left one
                cornerRadii = floatArrayOf (radius,
                    radius, radius,
                    radius, radius,
                    radius, 0.0f, 0.0f)
                setColor (backgroundColor)

                // Only the exact strings DOTTED and FULL match; any other value, null included,
                // gets a solid stroke with dark text.
                when (FeatureUtils.getStrokeStyle (feature)) {
                    "DOTTED" ->
                        setStroke (strokeWidth, strokeColor,
                            dashWidth.toFloat(), dashWidth.toFloat())
                    "FULL" -> {
                        setStroke (strokeWidth, strokeColor)
                        textView.setTextColor (context.getColor (R.color.design_default_color_background))
                    }
                    else ->
                        setStroke (strokeWidth, strokeColor)
                }
            }

            // A new drawable is built on every unselected bind and replaces the previous
            // background.
            setBackground (background)
        }
    }

    companion object {
        /**
         * These are separate from FeatureAnnotationView's companion values, so changing one
         * class's sizes leaves the other's markers as they were.
         */
        val cornerRadius = AppUtils.intDpToPx (100)
        val strokeWidth = AppUtils.dpToPx (1.5f)
        val dashWidth = AppUtils.dpToPx(2.0f)
    }
}
