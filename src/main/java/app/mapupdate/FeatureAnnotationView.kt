/*
 * Builds the map marker card for a feature, an icon beside a caption, from one inflated layout
 * that each call then restyles. The constructor inflates the layout, checks that both child views
 * exist and applies the default background and padding. Each styling method sets the icon and
 * caption, calls adjustPadding and then picks a background. A selected marker gets a fixed light
 * drawable with background-coloured text. An unselected one gets either a drawable the caller
 * chose or a GradientDrawable built from the feature's fill colour and stroke style. The
 * companion's sizes are computed once and shared by every instance.
 */
package app.mapupdate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CaptionedImageBinding
import com.mapbox.geojson.Feature
import com.steps.app.steps.R
import features.FeatureUtils
import app.util.AppUtils
import viewext.applyText

class FeatureAnnotationView (context: Context) :
    ConstraintLayout (context, null, 0) {
    val binding: CaptionedImageBinding

    init {
        // Passing this as the root attaches the inflated children to this view, so layout is this
        // same view and the lookups below search inside it.
        val layout = LayoutInflater.from (context).inflate (
            R.layout.view_captioned_image, this)

        val captionText: TextView? = ViewBindings.findChildViewById (
            layout, R.id.display_text)
        // The image is only looked up once the caption has been found
        val imageView: ImageView? = if (captionText != null)
            ViewBindings.findChildViewById (layout, R.id.home_white_icon) else null

        // Fails at construction with the resource name of the first missing id: if the caption is
        // missing, the message names display_text even when the image is missing too.
        if (captionText == null || imageView == null) {
            throw NullPointerException ("Missing required view with ID: ".plus (
                layout.getResources ().getResourceName (
                    if (captionText == null ) R.id.display_text
                        else R.id.home_white_icon)))
        }

        binding = CaptionedImageBinding (this, captionText, imageView)
        setBackgroundResource (R.drawable.rounded_location_anno)

        val cardPadding = context.resources.getDimensionPixelSize (
            R.dimen.anno_card_padding)
        // This padding belongs to the card container; the icon's own padding is set separately by
        // adjustPadding on every bind.
        setPadding (cardPadding, cardPadding, cardPadding, cardPadding)
    }

    /**
     * Differs from showSelectedAnnotation only in the drawable used when isSelected is false; when
     * it is true, both end with the same light background.
     */
    fun showTextAnnotation (text: String?, icon: Int, isSelected: Boolean) {
        updateAnnotation (isSelected, text, icon, R.drawable.rounded_location_alt)
    }

    /**
     * The unselected drawable here is the same one the constructor applies by default.
     */
    fun showSelectedAnnotation (text: String?, icon: Int, isSelected: Boolean) {
        updateAnnotation (isSelected, text, icon, R.drawable.rounded_location_anno)
    }

    /**
     * tint is used as a drawable resource id for the icon, and the same value picks the side
     * padding in adjustPadding.
     */
    fun bindFeature (tint: Int, isSelected: Boolean, caption: String?,
            feature: Feature) {
        binding.image.setImageResource (tint)
        binding.titleView.applyText (caption)
        adjustPadding (tint, caption)

        // A selected marker ignores the feature's colours entirely, so the fill and stroke styling
        // below applies only when unselected.
        if (isSelected) {
            setBackgroundResource (R.drawable.rounded_location_anno_light)
            binding.titleView.setTextColor (context.getColor (R.color.design_default_color_background))
        }
        else {
            // Dark text is set before the stroke switch so the FULL branch can override it.
            binding.titleView.setTextColor (context.getColor (R.color.steps_dark))

            // A missing fill colour falls back to the theme background; Color.parseColor throws
            // IllegalArgumentException if the feature holds a string it cannot parse.
            val backgroundColor =
                FeatureUtils.getFillColor (feature)?.let { Color.parseColor(it) }
                    ?: context.getColor (R.color.design_default_color_background)
            val strokeColor = context.getColor (R.color.steps_map_text)

            val background = GradientDrawable()
            val radius = cornerRadius.toFloat()
            with (background) {
                // Every corner is rounded except the bottom-left one
                cornerRadii = floatArrayOf(radius,
                    radius, radius,
                    radius, radius,
                    radius, 0.0f, 0.0f)
                setColor (backgroundColor)

                // Only the exact strings DOTTED and FULL match; any other value, null included,
                // gets a solid stroke and keeps dark text. In DOTTED the dash length and the gap
                // are both dashWidth.
                when (FeatureUtils.getStrokeStyle (feature)) {
                    "DOTTED" ->
                        setStroke (strokeWidth, strokeColor,
                            dashWidth.toFloat(), dashWidth.toFloat())
                    "FULL" -> {
                        setStroke (strokeWidth, strokeColor)
                        // A FULL stroke marker shows background-coloured text instead of the dark
                        // text set above.
                        binding.titleView.setTextColor (context.getColor (R.color.design_default_color_background))
                    }
                    else ->
                        setStroke (strokeWidth, strokeColor)
                }
            }

            // A new drawable is built on every unselected bind and replaces whatever background an
            // earlier call left.
            setBackground (background)
        }
    }

    /**
     * Shared by both show methods; resource is applied only when isSelected is false.
     */
    fun updateAnnotation (isSelected: Boolean, caption: String?,
            tint: Int, resource: Int) {
        binding.image.setImageResource (tint)
        binding.titleView.applyText (caption)
        adjustPadding (tint, caption)

        if (isSelected) {
            setBackgroundResource (R.drawable.rounded_location_anno_light)
            binding.titleView.setTextColor (context.getColor (R.color.design_default_color_background))
        }
        else {
            binding.titleView.setTextColor (context.getColor (R.color.steps_dark))
            setBackgroundResource (resource)
        }
    }

    /**
     * With no caption, the icon gets symmetric padding whose sides are wider only for the default
     * avatar drawable. With a caption, only left and right change, and top and bottom keep
     * whatever was set before. For example, a captionless bind followed by a captioned one keeps
     * icon_map_padding_top as the vertical padding.
     */
    fun adjustPadding (tint: Int, caption: String?) {
        if (caption == null || caption.length == 0) {
            val paddingTop = context.resources.getDimensionPixelSize (
                R.dimen.icon_map_padding_top)
            val paddingSide = if (tint == R.drawable.ic_funpin_stroke_avatar_default)
                    context.resources.getDimensionPixelSize (R.dimen.icon_map_padding_filler) else
                context.resources.getDimensionPixelSize (R.dimen.icon_map_padding_default)

            binding.image.setPadding (paddingSide, paddingTop, paddingSide, paddingTop)
        }
        else {
            binding.image.setPadding (
                context.resources.getDimensionPixelSize (R.dimen.icon_map_padding_keen),
                binding.image.paddingTop,
                context.resources.getDimensionPixelSize (R.dimen.icon_map_padding_small),
                binding.image.paddingBottom)
        }
    }

    companion object {
        /**
         * Computed once, when the companion is first accessed, and shared by every instance;
         * bindFeature turns cornerRadius into a Float for each corner.
         */
        val cornerRadius = AppUtils.intDpToPx (100)
        val strokeWidth = AppUtils.dpToPx (1.5f)
        val dashWidth = AppUtils.dpToPx(2.0f)
    }
}
