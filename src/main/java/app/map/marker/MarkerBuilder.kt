package app.map.marker

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.binding.MarkerBadgeBinding
import errorhandling.ErrorManager
import app.mapupdate.EmojiAnnotationView
import app.mapupdate.FeatureAnnotationView
import app.mapupdate.FeatureImageAnnotationView
import app.util.AppUtils
import app.util.fillColor
import app.util.strokeColor
import app.util.strokeStyle
import app.view.setOptionalText
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Renders map marker images from Android views in pairs: each public method draws one view in two
 * states, turns each state into a bitmap through viewConvertor, and hands each bitmap with its
 * image id to a separate task invoked on mainDispatcher.
 */
class MarkerBuilder(
    val defaultDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val viewConvertor : ViewBitmapRenderer,
    val errorManager: ErrorManager,
) {

    companion object {
        /**
         * Pixel sizes shared by every instance, computed once from dp values through AppUtils when
         * the companion is first used; cornerRadius is an Int and is turned into a Float where the
         * drawables need it.
         */
        val cornerRadius = AppUtils.intDpToPx(100)
        val strokeWidth = AppUtils.dpToPx(1.5f)
        val dashLength = AppUtils.dpToPx(2f)
    }

    /**
     * Loads one bitmap for the feature, then draws the same FeatureImageAnnotationView twice with
     * it, first unselected for pinImageId and then selected for badgeImageId, with the same
     * caption both times.
     */
    suspend fun buildLabelMarker(
        droppedFeature: Feature,
        mapView : MapView,
        text : String?,
        pinImageId : String,
        badgeImageId : String,
    ){
        // The load runs on ioDispatcher and the function suspends until it returns, so the view
        // below is only built once the bitmap is available.
        val bitmap = withContext(ioDispatcher) {
            bitmapLoadJob(mapView, droppedFeature, this@MarkerBuilder)
        }

        val featureImageAnnotationView = FeatureImageAnnotationView(mapView.context)
        ///////////////// Pin
        featureImageAnnotationView.bindImageFeature(icon = bitmap, isSelected = false, caption = text, feature = droppedFeature)
        // The snapshot has to be taken before the view is rebound below, because the second bind
        // changes this same view instance.
        val pinBitmap = viewConvertor.snapshotSuspended(featureImageAnnotationView)
        // Only the hand-off of the bitmap is switched to mainDispatcher; building the view and
        // taking the snapshot run on the caller's dispatcher.
        withContext(mainDispatcher) {
            AddBitmapPinCoroutine(mapView,pinImageId,pinBitmap, null).invokeSuspend(Unit)
        }

        ////////////////// Badge
        featureImageAnnotationView.bindImageFeature(icon = bitmap, isSelected = true, caption = text, feature = droppedFeature)
        // Second snapshot of the same view, now bound with isSelected = true, which goes to
        // badgeImageId.
        val badgeBitmap = viewConvertor.snapshotSuspended(featureImageAnnotationView)
        withContext(mainDispatcher) {
            AddBitmapBadgeCoroutine(mapView,badgeImageId,badgeBitmap, null).invokeSuspend(Unit)
        }
    }

    /**
     * Draws an EmojiAnnotationView with the app_name_small_upper_case string as its emoji, first
     * not highlighted for iconImageId and then highlighted for logoImageId.
     */
    suspend fun buildCountMarker(
        droppedFeature: Feature,
        mapView : MapView,
        displayCount : Int,
        iconImageId : String,
        logoImageId: String,
    ){
        val text = mapView.context.getString(R.string.app_name_small_upper_case)
        // Counts below 3 are dropped: 2 gives a null annotation and no count text, while 3 gives
        // "3". Zero and negative counts are dropped the same way.
        val count = if (displayCount < 3) null else displayCount

        val annotationView = EmojiAnnotationView(mapView.context)
        ////////////// Without logo
        annotationView.showFeature(
            emoji = text,
            isHighlighted = false,
            annotation = count?.toString(),
            feature = droppedFeature
        )
        // Taken before the second showFeature call, which reconfigures the same annotationView.
        val iconBitmap = viewConvertor.snapshotSuspended(annotationView)
        withContext(mainDispatcher) {
            AddBitmapIconCoroutine(mapView, iconImageId, iconBitmap, null).invokeSuspend(Unit)
        }
        ///////////// With logo
        annotationView.showFeature(
            emoji = text,
            isHighlighted = true,
            annotation = count?.toString(),
            feature = droppedFeature
        )
        val logoBitmap = viewConvertor.snapshotSuspended(annotationView)
        withContext(mainDispatcher) {
            AddBitmapLogoCoroutine(mapView, logoImageId, logoBitmap, null).invokeSuspend(Unit)
        }
    }

    /**
     * Builds a pill badge from the MarkerBadgeBinding layout for markerImageId. It then restyles
     * the same binding with white text, a different logo and a resource background, and snapshots
     * only its container for arrowImageId. Fill and stroke come from the feature's colour strings,
     * falling back to white and blue.
     */
    suspend fun buildBadgeMarker(
        droppedFeature: Feature,
        mapView : MapView,
        displayCount: Int?,
        markerImageId:String,
        arrowImageId: String
    ) {
        // 1. Figure out fill + stroke colors
        val fillColor = droppedFeature.fillColor()?.let { Color.parseColor(it) }
            ?: mapView.context.getColor(R.color.color_white)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed fill or stroke colour on the feature fails the whole build; only a null string
        // uses the resource colour.
        val strokeColor = droppedFeature.strokeColor()?.let { Color.parseColor(it) }
            ?: mapView.context.getColor(R.color.blue)

        // 2. Inflate layout using your ViewBinding
        val inflater = LayoutInflater.from(mapView.context)
        // Inflated with no parent, so the root gets no parent layout params.
        val binding = MarkerBadgeBinding.inflate(inflater, null, false)

        // 3. Set label
        val hasNumber = (displayCount != null)
        // A null displayCount passes null to setOptionalText; hasNumber records the same case for
        // the padding and logo choices below.
        binding.tvCount.setOptionalText(displayCount?.toString())

        // 4. Build background drawable
        val backgroundDrawable = GradientDrawable().apply {
            val radius = cornerRadius.toFloat()
            // GradientDrawable reads these eight values as x and y radius pairs for top-left,
            // top-right, bottom-right and bottom-left, in that order, so here only the bottom-left
            // corner has a zero radius.
            cornerRadii = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                0f, 0f // bottom corners = flat
            )
            setColor(fillColor)
            // We'll set stroke at the end, so we know which style to use
        }
        binding.imageView.apply {
            setImageResource(R.drawable.logo_white_resistant)

            // This value is used only for the right padding: six_dp with a count and ten_dp
            // without one.
            val paddingHorizontal = if (hasNumber) {
                mapView.context.resources.getDimensionPixelSize(R.dimen.six_dp)
            } else {
                mapView.context.resources.getDimensionPixelSize(R.dimen.ten_dp)
            }

            val paddingVertical = mapView.context.resources.getDimensionPixelSize(R.dimen.six_dp)
            // setPadding takes left, top, right, bottom, so left, top and bottom are always six_dp
            // and only the right side varies.
            setPadding(mapView.context.resources.getDimensionPixelSize(R.dimen.six_dp),paddingVertical,paddingHorizontal,paddingVertical)
        }

        // 5. Apply the stroke in various ways
        val style = droppedFeature.strokeStyle()
        val w = strokeWidth
        // null and "OUTLINE" draw a solid stroke of strokeWidth. "FULL" draws the same stroke and
        // also turns the count text white. "DOTTED" uses dashes, and any other value falls back to
        // the solid stroke.
        when (style) {
            "OUTLINE", null -> {
                // Normal colored outline
                backgroundDrawable.setStroke(w, strokeColor)

            }
            "FULL" -> {
                // Colored outline with white label text
                backgroundDrawable.setStroke(w, strokeColor)
                binding.tvCount.setTextColor(mapView.context.getColor(R.color.color_white))

            }
            "DOTTED" -> {
                // Colored stroke but with a dashed pattern
                val dash = dashLength.toFloat()
                // Dash length and gap are both dashLength, so a 2dp dash is followed by a 2dp gap.
                backgroundDrawable.setStroke(w,strokeColor,dash,dash)

            }
            else -> {
                // fallback
                backgroundDrawable.setStroke(w, strokeColor)
            }
        }

        // 6. Apply that custom backgroundDrawable to the inflated item
        binding.container.background = backgroundDrawable

        // 7. Convert the inflated itemView to a Bitmap
        val bitmapBadge = viewConvertor.snapshotSuspended(binding.root)
        // First image: the whole binding root with the feature-coloured drawable.
        withContext(mainDispatcher){ AddBitmapMarkerCoroutine(mapView, markerImageId, bitmapBadge, null).invokeSuspend(Unit) }

        // From here the same views are changed for the second image. This comes after the snapshot
        // above, so the first bitmap keeps its style-dependent text colour.
        binding.tvCount.setTextColor(mapView.context.getColor(R.color.color_white))

        val image = binding.imageView
        val background = binding.container
        // The logo variant again depends on whether a count was given.
        if (hasNumber) {
            image.setImageResource(R.drawable.logo_white_invulnerable)
        } else {
            image.setImageResource(R.drawable.logo_white_invulnerable_small)
        }
        // Replaces the custom drawable, so the second image ignores the feature's fill, stroke and
        // stroke style.
        background.setBackgroundResource(R.drawable.rounded_corner_bottom)
        // Snapshots binding.container, not binding.root as for the first image, so anything in the
        // root outside the container is left out.
        val bitmapArrow = viewConvertor.snapshotSuspended(binding.container)
        withContext(mainDispatcher){AddBitmapArrowCoroutine(mapView, arrowImageId, bitmapArrow, null).invokeSuspend(Unit)}
    }

    /**
     * Binds a FeatureAnnotationView with ic_drop twice, unselected for cursorImageId and selected
     * for stampImageId, using the same below-3 caption rule as buildCountMarker.
     */
    suspend fun buildIconCountMarker(
        droppedFeature: Feature,
        mapView : MapView,
        displayCount: Int,
        cursorImageId : String,
        stampImageId : String
    ) {
        // A count of 2 or less gives no caption; a count of 7 gives "7".
        val text = if (displayCount < 3) {
            null
        } else {
            displayCount
        }

        val annotationView = FeatureAnnotationView(mapView.context)
        ///////// Cursor Image
        annotationView.bindFeature(R.drawable.ic_drop, false,text?.toString(),droppedFeature)
        val cursorBitmap = viewConvertor.snapshotSuspended(annotationView)
        withContext(mainDispatcher) {
            AddBitmapCursorCoroutine(mapView, cursorImageId, cursorBitmap, null).invokeSuspend(Unit)
        }


        ///////// Stamp Image
        annotationView.bindFeature(R.drawable.ic_drop, true,text?.toString(),droppedFeature)
        // The rebind above with true overwrites the first binding, so this bitmap differs from
        // cursorBitmap only in the selected state.
        val stampBitmap = viewConvertor.snapshotSuspended(annotationView)
        withContext(mainDispatcher) {
            AddBitmapStampCoroutine(mapView, stampImageId, stampBitmap, null).invokeSuspend(Unit)
        }

    }

    /**
     * Picks its layout by count and looks up its views with findViewById. The tag image is the
     * styled container for dropTagImageId. The dot image is the same container with white text, a
     * white logo and a resource background, for dropDotImageId.
     */
    suspend fun buildStyledBadgeMarker(droppedFeature: Feature
                                       , mapView: MapView
                                       , displayCount: Int
                                 , dropTagImageId: String
                                 , dropDotImageId: String
                                       ){
        // 1. Figure out fill + stroke colors
        val fillColor = droppedFeature.fillColor()?.let { Color.parseColor(it) }
            ?: mapView.context.getColor(R.color.color_white)

        val strokeColor = droppedFeature.strokeColor()?.let { Color.parseColor(it) }
            ?: mapView.context.getColor(R.color.blue)

        // 2. Inflate layout
        val inflater = LayoutInflater.from(mapView.context)
        // Counts of 3 or more inflate marker_badge_low and write the number into text_view_low;
        // smaller counts inflate marker_badge_small and set no text. The !! throws if the low
        // layout has no text_view_low.
        val view: View = if (displayCount >= 3) {
            val badgeView = inflater.inflate(R.layout.marker_badge_low, null)
            badgeView.findViewById<TextView>(R.id.text_view_low)!!.setText(displayCount.toString())
            badgeView
        } else {
            inflater.inflate(R.layout.marker_badge_small, null)
        }

        // Both layouts are expected to contain constraint_layout; the !! throws
        // NullPointerException otherwise.
        val container = view.findViewById<ConstraintLayout>(R.id.constraint_layout)!!

        // Looked up as nullable because findViewById returns null when the inflated layout has no
        // such id. The later calls use ?. and are skipped in that case.
        val textView = view.findViewById<TextView?>(R.id.text_view_low)

        val imageView = view.findViewById<ImageView?>(R.id.image_view)



        // 4. Build background drawable
        val backgroundDrawable = GradientDrawable().apply {
            val radius = cornerRadius.toFloat()
            cornerRadii = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                0f, 0f // bottom corners = flat
            )
            setColor(fillColor)
            // We'll set stroke at the end, so we know which style to use
        }

        // 5. Apply the stroke in various ways
        val style = droppedFeature.strokeStyle()
        val w = strokeWidth
        // This differs from the switch in buildBadgeMarker only for "FULL", which sets a
        // zero-width stroke and switches the text and logo to white before the first snapshot.
        when (style) {
            "OUTLINE", null -> {
                // Normal colored outline
                backgroundDrawable.setStroke(w,strokeColor)

            }
            "FULL" -> {
                // Completely filled in the background color, no visible stroke
                backgroundDrawable.setStroke(
                    AppUtils.dpToPx(0f),
                    strokeColor
                )

                textView?.setTextColor(mapView.context.getColor(R.color.color_white))
                imageView?.setImageResource(R.drawable.ic_logo_white)


            }
            "DOTTED" -> {
                // Colored stroke but with a dashed pattern
                val dash = dashLength.toFloat()
                backgroundDrawable.setStroke(w,strokeColor,dash,dash)

            }
            else -> {
                // fallback
                backgroundDrawable.setStroke(w,strokeColor)
            }
        }

        // 6. Apply that custom backgroundDrawable to the inflated itemView
        container.background = backgroundDrawable

        // 7. Convert the inflated itemView to a Bitmap
        val bitmapTag = viewConvertor.snapshotSuspended(container)
        // Only the container is snapshotted, not the inflated root view.
        withContext(mainDispatcher){
            AddBitmapTagCoroutine(mapView, dropTagImageId, bitmapTag, null).invokeSuspend(Unit)
        }

        textView?.setTextColor(mapView.context.getColor(R.color.color_white))
        imageView?.setImageResource(R.drawable.ic_logo_white)
        // Replaces the feature-coloured drawable, so the dot image does not depend on fillColor,
        // strokeColor or strokeStyle.
        container.setBackgroundResource(R.drawable.rounded_corner_bottom)
        val bitmapDot = viewConvertor.snapshotSuspended(container)
        withContext(mainDispatcher){
            AddBitmapDotCoroutine(mapView, dropDotImageId, bitmapDot, null).invokeSuspend(Unit)
        }
    }

    /**
     * Binds one FeatureAnnotationView with iconRes and text twice, unselected for markerImageId
     * and selected for ghostImageId. Each snapshot is handed to its own task on mainDispatcher.
     */
    suspend fun buildTextIconMarker(
        feature: Feature,
        mapView : MapView,
        text:String?,
        markerImageId:String,
        ghostImageId:String,
        iconRes : Int
    ){
        val annotationView = FeatureAnnotationView(mapView.context)
        annotationView.bindFeature(iconRes,false,text,feature)
        val bitmapDrop = viewConvertor.snapshotSuspended(annotationView)
        withContext(mainDispatcher) {
            AddImageTask1(mapView,
                markerImageId, bitmapDrop, null).invokeSuspend(Unit)
        }

        // Rebinding must follow the first snapshot, because both bitmaps come from the same view
        // instance.
        annotationView.bindFeature(iconRes,true,text,feature)
        val bitmapAnniversary = viewConvertor.snapshotSuspended(annotationView)
        withContext(mainDispatcher) {
            AddImageTask2(mapView,
                ghostImageId, bitmapAnniversary, null).invokeSuspend(Unit)
        }
    }

}
