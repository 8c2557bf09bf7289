/*
 * Computes a pair of image keys for a map Feature, one normal and one selected, stores them on the
 * feature, and makes sure images under those keys are present on the MapView's style.
 * updateFeatureMarker and placeFeatureMarker pick one style helper from the feature's flags in a
 * fixed priority order. Each helper encodes the state it displays (count, saved flag, label, title
 * and so on) into the key string. It then asks addMarkerToMap, on the main dispatcher, whether
 * both images already exist, and only if they don't does it run a rendering job on a background
 * dispatcher through withContext, suspending until that job finishes. Because the key is checked
 * before rendering, features whose encoded state is identical reuse one image pair.
 */
package app.map.marker

import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.categories.Categories
import features.getCategory
import features.getCount
import features.getFollowingName
import features.getLabel
import features.getSubtitle
import features.getTitle
import features.isFollowing
import features.isHighlighted
import features.isNewSaved
import features.isRecommended
import features.isSaved
import features.isSponsored
import features.isTop
import features.isTrending
import features.setMarkerKey
import features.setSelectedMarkerKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * FeatureMarkerController
 *
 * Selects a marker style for a Feature and ensures the matching marker images are
 * registered with the map.
 *
 * Responsibilities:
 * - Determine marker style (saved, recommended, detailed, counted, following, etc.)
 * - Build missing marker images through MarkerBuilder or BubbleRenderer
 */
class FeatureMarkerController(
    val defaultDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val viewToBitmapConverter: ViewBitmapRenderer,
    val featureWithStyleMarkerManager: MarkerBuilder,
    val categorySavedFeaturesManager: BubbleRenderer,
) {


    /**
     * Builds the most specific key: title, subtitle, category, count and all seven flags go into
     * it, so a change to any of them yields a new image pair. updateFeatureMarker calls this
     * whenever the feature has a title.
     */
    suspend fun placeDetailedMarker(
        feature: Feature,
        mapView: MapView,
    ): Feature {
        val title = feature.getTitle()
        val subtitle = feature.getSubtitle()
        val category = feature.getCategory()
        val count = feature.getCount()
        // Counts below 3 become 0, so counts 0, 1 and 2 share one key; e.g. count 2 gives a key
        // starting PLACE_WITH_0_, count 7 one starting PLACE_WITH_7_.
        val finalCount = if (count >= 3) count else 0

        // %s renders each Boolean flag as true or false and any null argument as the text null, so
        // those values become literal parts of the key.
        val style = String.format("PLACE_WITH_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s",
            finalCount.toString(),
            title,
            subtitle,
            category,
            feature.isSaved(),
            feature.isRecommended(),
            feature.isSponsored(),
            feature.isNewSaved(),
            feature.isTrending(),
            feature.isTop(),
            feature.isHighlighted()
        )
        // Must list the same arguments in the same order as style; the _SELECTED suffix is the
        // only difference, which keeps the two keys paired.
        val styleSelected = String.format("PLACE_WITH_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s_SELECTED",
            finalCount.toString(),
            title,
            subtitle,
            category,
            feature.isSaved(),
            feature.isRecommended(),
            feature.isSponsored(),
            feature.isNewSaved(),
            feature.isTrending(),
            feature.isTop(),
            feature.isHighlighted()
        )
        // The keys are written onto the feature before the image check, so the feature refers to
        // them even while their images are still being rendered.
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        // A false result means at least one of the two images is missing; the job receives both
        // keys.
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            // Unlike the other helpers, this runs on the MarkerBuilder's own dispatcher and hands
            // the job the whole feature. The job gets both the clamped count and the raw count
            // when that is 3 or more, otherwise null.
            withContext(featureWithStyleMarkerManager.defaultDispatcher, FeatureMarkerJob(
                feature,
                featureWithStyleMarkerManager,
                mapView,
                finalCount,
                style,
                styleSelected,
                if (count >= 3) count else null
            ))
        }
        // withContext returns only after the job completes, so by this point rendering for the
        // keys set above has finished.
        return feature
    }

    /* ---------- Style-specific helpers  ---------- */

    suspend fun placeHighlightedMarker(
        feature: Feature,
        mapView: MapView,
    ): Feature {

        val count0 = feature.getCount()
        // Same below-3 clamp as placeDetailedMarker: count 1 yields HIGHLIGHTED_WITH_0, and the
        // job then receives null instead of 0.
        val count = if (count0 < 3) 0 else count0

        val style = String.format("HIGHLIGHTED_WITH_%s", count.toString())
        val styleSelected = String.format("HIGHLIGHTED_WITH_%s_SELECTED", count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            withContext(categorySavedFeaturesManager.defaultDispatcher, EmojiMarkerCoroutine(
                mapView,
                if (count > 0) count else null,
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }

        return feature

    }

    /** Returns true when both marker images already exist on the map's style. */
    suspend fun addMarkerToMap(
        style: String,
        styleSelected: String,
        mapView: MapView
    ): Boolean = withContext(mainDispatcher, StyleImageCheckCoroutine(
        mapView,
        style,
        styleSelected,
        null
    ))

    /**
     * placeFeatureMarker passes saved = true and updateFeatureMarker keeps the default false.
     * forceCountZero collapses every count onto the _WITH_0 key. Unlike the detailed and counted
     * helpers, this helper has no below-3 clamp.
     */
    suspend fun placeRecommendedMarker(
        feature: Feature,
        mapView: MapView,
        forceCountZero: Boolean = false,
        saved: Boolean = false
    ): Feature {
        val count = if (forceCountZero) 0 else feature.getCount()
        // saved is formatted as true or false, e.g. RECOMMENDED_SAVED_true_WITH_5, so saved and
        // unsaved variants never share an image.
        val style = String.format("RECOMMENDED_SAVED_%s_WITH_%s", saved, count.toString())
        val styleSelected = String.format("RECOMMENDED_SAVED_%s_WITH_%s_SELECTED", saved, count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            // The count picks the renderer: a positive count goes to CountMarkerRenderer with that
            // count, while 0 or a negative count goes to FrameMarkerRenderer, which receives no
            // count.
            if (count > 0) {
                withContext(categorySavedFeaturesManager.defaultDispatcher, CountMarkerRenderer(
                    mapView,
                    count,
                    saved,
                    categorySavedFeaturesManager,
                    style,
                    styleSelected
                ))
            } else withContext(categorySavedFeaturesManager.defaultDispatcher,
                FrameMarkerRenderer(
                    mapView,
                    saved,
                    categorySavedFeaturesManager,
                    style,
                    styleSelected
                )
            )
        }
        return feature
    }

    /**
     * placeFeatureMarker calls this when the feature has a non-empty label and decides the count
     * itself, passing 0 for an unselected feature whose count is under 3.
     */
    suspend fun placeSavedWithCount(
        feature: Feature,
        mapView: MapView,
        count: Int
    ): Feature {
        // The elvis operator keeps a null label out of both the key and EmojiBadgeJob, which
        // always receives a non-null string.
        val category = feature.getLabel()?:""
        val style = String.format("PLACE_SAVED_WITH_%s_AND_%s", category, count.toString())
        val styleSelected = String.format("PLACE_SAVED_WITH_%s_AND_%s_SELECTED", category, count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            // A count of 0 or below reaches the job as null, while the key still carries the
            // number.
            withContext(categorySavedFeaturesManager.defaultDispatcher, EmojiBadgeJob(
                mapView,
                category,
                if (count>0) count else null,
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }

        return feature
    }

    /**
     * Fallback of placeFeatureMarker. The count is taken raw, so counts 1 and 2 each get their own
     * SAVED_WITH_n key, unlike the clamped helpers.
     */
    suspend fun placeSavedMarker(
        feature: Feature,
        mapView: MapView,
        forceCountZero: Boolean = false
    ): Feature {
        val count = if (forceCountZero) 0 else feature.getCount()
        val style = String.format("SAVED_WITH_%s", count.toString())
        val styleSelected = String.format("SAVED_WITH_%s_SELECTED", count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            // The job receives null for a count of 0 or below.
            withContext(categorySavedFeaturesManager.defaultDispatcher, LoadingBubbleJob(
                mapView,
                if (count > 0) count else null,
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }
        return feature
    }

    /**
     * Fallback of updateFeatureMarker for a feature with no title and none of the flags it checks.
     */
    suspend fun placeCountedMarker(
        feature: Feature,
        mapView: MapView
    ): Feature {
        val count0 = feature.getCount()
        val count = if (count0 < 3) 0 else count0
        val style = String.format("PLACE_WITH_%s", count.toString())
        val styleSelected = String.format("PLACE_WITH_%s_SELECTED", count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            // e.g. count 2 is clamped to 0 and gets PLACE_WITH_0 with IconMarkerRenderer; count 3
            // gets PLACE_WITH_3 with SelectedMarkerRenderer and 3.
            if (count > 0) {
                withContext(categorySavedFeaturesManager.defaultDispatcher, SelectedMarkerRenderer(
                    mapView,
                    count,
                    categorySavedFeaturesManager,
                    style,
                    styleSelected
                ))
            } else withContext(categorySavedFeaturesManager.defaultDispatcher, IconMarkerRenderer(
                mapView,
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }
        return feature
    }

    /**
     * The key encodes the saved argument, while the job receives the feature's own isSaved value.
     * The count appears only in the key; the job gets no count.
     */
    suspend fun placeNewSavedMarker(
        feature: Feature,
        mapView: MapView,
        saved: Boolean
    ): Feature {
        val count = feature.getCount()
        val style = String.format("NEW_SAVED_%s_WITH_%s", saved, count.toString())
        val styleSelected = String.format("NEW_SAVED_%s_WITH_%s_SELECTED", saved, count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            // The label text is read through the MapView's context, so it follows the app's
            // current resource configuration.
            withContext(categorySavedFeaturesManager.defaultDispatcher, TextMarkerCoroutine(
                mapView,
                feature.isSaved(),
                mapView.context.getString(R.string.new_to_you_ab_test),
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }
        return feature
    }

    /**
     * Same shape as placeTopSavedMarker but with the TRENDING_ prefix and ResultBubbleJobB. The
     * count reaches the job as text, or null when it is 0 or below.
     */
    suspend fun placeTrendingMarker(
        feature: Feature,
        mapView: MapView,
        saved: Boolean
    ): Feature {
        val count = feature.getCount()
        val style = String.format("TRENDING_SAVED_%s_WITH_%s", saved, count.toString())
        val styleSelected = String.format("TRENDING_SAVED_%s_WITH_%s_SELECTED", saved, count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            withContext(categorySavedFeaturesManager.defaultDispatcher, ResultBubbleJobB(
                mapView,
                feature.isSaved(),
                if (count > 0) count.toString() else null,
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }
        return feature
    }

    /**
     * Key example: saved true and count 12 give TOP_SAVED_true_WITH_12 and
     * TOP_SAVED_true_WITH_12_SELECTED.
     */
    suspend fun placeTopSavedMarker(
        feature: Feature,
        mapView: MapView,
        saved: Boolean,
    ): Feature {
        val count = feature.getCount()
        val style = String.format("TOP_SAVED_%s_WITH_%s",
            saved,
            count.toString()
        )
        val styleSelected = String.format("TOP_SAVED_%s_WITH_%s_SELECTED",
            saved,
            count.toString()
        )
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            withContext(categorySavedFeaturesManager.defaultDispatcher, ResultBubbleJobA(
                mapView,
                feature.isSaved(),
                if (count > 0) count.toString() else null,
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }
        return feature
    }

    /**
     * The caller supplies the count; both callers pass feature.getCount().
     */
    suspend fun placeFollowingMarker(
        feature: Feature,
        mapView: MapView,
        count: Int
    ): Feature {
        // The prefix follows the feature's own saved flag, not a parameter, and the followed name
        // is part of the key, so each followed name gets its own image pair.
        val style = String.format(
            if (feature.isSaved()) "FOLLOWING_SAVED_%s_WITH_%s" else "FOLLOWING_%s_WITH_%s",
            feature.getFollowingName(),
            count.toString()
        )
        val styleSelected = String.format(
            if (feature.isSaved()) "FOLLOWING_SAVED_%s_WITH_%s_SELECTED" else "FOLLOWING_%s_WITH_%s_SELECTED",
            feature.getFollowingName(),
            count.toString()
        )
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            withContext(categorySavedFeaturesManager.defaultDispatcher, TextBitmapJob(
                mapView,
                feature.isSaved(),
                if (count > 0) count.toString() else null,
                categorySavedFeaturesManager,
                style,
                styleSelected
            ))
        }
        return feature
    }

    /**
     * when takes the first branch that matches, so branch order sets priority. Recommended or
     * sponsored beats new-saved, trending and top, and these four apply only when selected; the
     * following branch applies whatever selected is.
     */
    suspend fun placeFeatureMarker(feature: Feature, mapView: MapView, selected: Boolean): Feature {

        return when {
            (feature.isRecommended() ||feature.isSponsored()) && selected -> placeRecommendedMarker(
                feature,
                mapView,
                saved = true
            )

            feature.isNewSaved() && selected -> placeNewSavedMarker(feature, mapView, true)
            feature.isTrending() && selected -> placeTrendingMarker(feature, mapView, true)
            feature.isTop() && selected -> placeTopSavedMarker(feature, mapView, true)
            feature.isFollowing() -> placeFollowingMarker(feature, mapView, feature.getCount())

            // Label counts under 3 drop to 0 only when not selected; with selected true, e.g.
            // count 2 stays 2 and yields a key ending _AND_2. Without a label, the plain saved
            // marker is used.
            !feature.getLabel().isNullOrEmpty() -> placeSavedWithCount(
                feature,
                mapView,
                if (feature.getCount() < 3 && !selected) 0 else feature.getCount()
            )

            else -> placeSavedMarker(feature, mapView)
        }
    }

    /**
     * Picks a style from the feature alone. A non-null title beats every flag. Saved comes next
     * and is routed through placeFeatureMarker. After that come the unsaved variants of the flag
     * styles, with saved passed as false.
     */
    suspend fun updateFeatureMarker(feature: Feature, mapView: MapView): Feature {
        return when {
            feature.getTitle() != null -> placeDetailedMarker(feature, mapView)
            // Passing true means a saved feature that is also trending gets TRENDING_SAVED_true_
            // keys, while an unsaved trending feature falls through to the trending branch below
            // and gets false.
            feature.isSaved() -> placeFeatureMarker(feature, mapView, true)
            feature.isRecommended() || feature.isSponsored() -> placeRecommendedMarker(feature, mapView)
            feature.isNewSaved() -> placeNewSavedMarker(feature, mapView, false)
            feature.isTrending() -> placeTrendingMarker(feature, mapView, false)
            feature.isTop() -> placeTopSavedMarker(feature, mapView, false)
            feature.isFollowing() -> placeFollowingMarker(feature, mapView, feature.getCount())
            // Highlighted is checked after all other flags, so a feature that is both highlighted
            // and trending gets the trending marker.
            feature.isHighlighted() -> placeHighlightedMarker(feature, mapView)
            else -> placeCountedMarker(feature, mapView)
        }
    }

    /**
     * category and count come from the caller rather than from the feature; the feature only
     * receives the keys.
     */
    suspend fun placeCategoryMarker(
        category: String?,
        count0: Int,
        feature: Feature,
        mapView: MapView,
        categories: Categories?
    ): Feature {
        // The below-3 clamp applies only when categories is non-null; e.g. count0 2 becomes 0 when
        // categories is present, but stays 2 when it is null.
        val count = if (categories != null && count0 < 3) 0 else count0
        // A null category is formatted as the text null, e.g. PLACE_WITH_null_AND_0, so every
        // null-category marker with the same count shares one key.
        val style = String.format("PLACE_WITH_%s_AND_%s", category, count.toString())
        val styleSelected = String.format("PLACE_WITH_%s_AND_%s_SELECTED", category, count.toString())
        feature.setMarkerKey(style)
        feature.setSelectedMarkerKey(styleSelected)
        if(!addMarkerToMap(style, styleSelected, mapView)) {
            // A null or empty category falls back to a count bubble. It runs on this controller's
            // defaultDispatcher and receives the clamped count used in the key.
            if (!category.isNullOrEmpty()) {
                // A count of 0 reaches EmojiBitmapJob as null, while the key keeps _AND_0.
                withContext(categorySavedFeaturesManager.defaultDispatcher, EmojiBitmapJob(
                    mapView,
                    category,
                    if (count>0)  count else null,
                    categorySavedFeaturesManager,
                    style,
                    styleSelected
                ))
            } else withContext(defaultDispatcher, CountBubbleJob(
                mapView,
                count,
                this,
                style,
                styleSelected
            ))
        }
        return feature
    }
}
