/*
 * Shows an emoji with an optional text label as a rounded marker view. The init block inflates its
 * layout into this view, binds two required children, and applies the default background and
 * padding. showAnnotation and showFeature set the emoji, the label and the label-dependent padding
 * in the same way, and share the same highlighted styling. They differ only in the background used
 * when the view is not highlighted. showAnnotation uses a resource supplied by the caller.
 * showFeature builds a GradientDrawable from the Feature's fill color and stroke style.
 */
package app.mapupdate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CommentBinding
import features.FeatureUtils
import viewext.applyText
import app.util.AppUtils as App
import com.mapbox.geojson.Feature
import com.vanniktech.emoji.EmojiTextView
import androidx.viewbinding.ViewBindings

class EmojiAnnotationView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: CommentBinding

    init {
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below search them here.
        LayoutInflater.from(context).inflate(2131558628, this)
        var id = 2131361878
        val authorView = ViewBindings.findChildViewById<TextView>(this, 2131361878)
        // If authorView is null, bodyView is never looked up and stays null. id then still holds
        // the first ID, so the error names the author view.
        var bodyView: EmojiTextView? = null
        if (authorView != null) {
            id = 2131362123
            bodyView =
                ViewBindings.findChildViewById<EmojiTextView>(this, 2131362123)
        }
        if (authorView == null || bodyView == null) {
            val resName = getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resName)
        }
        this.binding =
            CommentBinding(
                this,
                authorView,
                bodyView
            )
        // These are only defaults. Each show call replaces the background, and the body padding
        // may be changed as well.
        setBackgroundResource(2131232283)
        val padding = context.resources.getDimensionPixelSize(2131166078)
        setPadding(padding, padding, padding, padding)
    }

    fun showAnnotation(
        emoji: String?,
        annotation: String?,
        backgroundResId: Int,
        isHighlighted: Boolean
    ) {
        val binding = binding
        binding.body.text = emoji
        val annotationView = binding.author
        annotationView.applyText(annotation)
        // Extra body padding is applied only for a non-empty annotation. In setPadding order
        // (left, top, right, bottom), the right side uses a different dimension from the other
        // three. Nothing here resets the padding when a later call passes an empty annotation.
        if (annotation != null && annotation.length != 0) {
            binding.body.setPadding(
                context.resources.getDimensionPixelSize(2131165824),
                context.resources.getDimensionPixelSize(2131165824),
                context.resources.getDimensionPixelSize(2131165817),
                context.resources.getDimensionPixelSize(2131165824)
            )
        }
        // When highlighted, backgroundResId is ignored and a fixed background and text color are
        // used.
        if (isHighlighted) {
            setBackgroundResource(2131232284)
            annotationView.setTextColor(context.getColor(2131100546))
        } else {
            annotationView.setTextColor(context.getColor(2131100502))
            setBackgroundResource(backgroundResId)
        }
    }

    fun showFeature(
        emoji: String,
        isHighlighted: Boolean,
        annotation: String?,
        feature: Feature
    ) {
        val binding = binding
        binding.body.text = emoji
        val annotationView = binding.author
        annotationView.applyText(annotation)
        if (annotation != null && annotation.length != 0) {
            binding.body.setPadding(
                context.resources.getDimensionPixelSize(2131165824),
                context.resources.getDimensionPixelSize(2131165824),
                context.resources.getDimensionPixelSize(2131165817),
                context.resources.getDimensionPixelSize(2131165824)
            )
        }
        if (isHighlighted) {
            setBackgroundResource(2131232284)
            annotationView.setTextColor(context.getColor(2131100546))
        } else {
            annotationView.setTextColor(context.getColor(2131100502))
            // Falls back to a fixed color when the Feature has no fill color. A non-null value
            // that Color.parseColor cannot read makes it throw IllegalArgumentException.
            val fillColorValue =
                if (FeatureUtils.getFillColor(
                        feature
                    ) != null
                ) Color.parseColor(FeatureUtils.getFillColor(feature)) else context.getColor(2131100546)
            val strokeColor =
                context.getColor(2131100531)
            val background = GradientDrawable()
            val radius = CORNER_RADIUS.toFloat()
            // The array holds four x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. The last pair is zero, so the bottom-left corner stays square.
            background.cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                0f,
                0f
            )
            background.setColor(fillColorValue)
            val strokeStyle = FeatureUtils.getStrokeStyle(feature)
            val strokeWidth = STROKE_WIDTH
            // DOTTED draws dashes of DASH_WIDTH with equal gaps. FULL draws a solid stroke and
            // also switches the label color. OUTLINE, any other value and null all get a plain
            // solid stroke.
            if (strokeStyle == "DOTTED") {
                background.setStroke(
                    strokeWidth,
                    strokeColor,
                    DASH_WIDTH.toFloat(),
                    DASH_WIDTH.toFloat()
                )
            } else if (strokeStyle == "FULL") {
                background.setStroke(strokeWidth, strokeColor)
                annotationView.setTextColor(context.getColor(2131100546))
            } else if (strokeStyle == "OUTLINE") {
                background.setStroke(strokeWidth, strokeColor)
            } else {
                background.setStroke(strokeWidth, strokeColor)
            }
            setBackground(background)
        }
    }

    companion object {
        /**
         * These pixel sizes are computed once, when the companion object is initialized, and
         * shared by every instance.
         */
        @JvmField
        val CORNER_RADIUS: Int = App.intDpToPx(100)

        @JvmField
        val STROKE_WIDTH: Int = App.dpToPx(1.5f)

        @JvmField
        val DASH_WIDTH: Int = App.dpToPx(2.0f)
    }
}
