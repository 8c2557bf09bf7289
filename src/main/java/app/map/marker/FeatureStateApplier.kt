/*
 * Copies the saved, recommendation, highlight and text state of a matching change model onto a map
 * feature and returns that same feature. A feature with no matching model keeps its properties
 * untouched.
 */
package app.map.marker

import app.geojson.featureId
import app.geojson.isHighlightedFeature
import app.geojson.isSelected
import app.geojson.setSelectedContext
import app.render.Allocator
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.domain.model.markerRendering.ChangeFeatureModel

class FeatureStateApplier(
    private val changeFeatures: List<ChangeFeatureModel>,
    private val itemViewModel: Allocator,
    private val unexpectedMapProperty: Boolean,
    private val isHidingMarkers: Boolean
) : (Feature) -> Feature {

    override fun invoke(feature: Feature): Feature {
        // Only the first model whose id matches the feature id is applied.
        changeFeatures.find { it.id == feature.featureId() }?.let { model ->
            val hidingMarkers =
                unexpectedMapProperty.not() && isHidingMarkers

            feature.addBooleanProperty("is_saved", model.isSaved)
            feature.addBooleanProperty("is_recommending_on_my_map", model.isRecommended)
            // Nullable fields are written only when present, so an absent value leaves any earlier
            // property in place.
            model.isRecommendedInContext?.let {
                feature.addBooleanProperty("is_recommending_in_current_context", it)
            }
            feature.setSelectedContext(model.context)
            feature.addNumberProperty("total_recommendations", model.recommendationCount)
            model.isHighlighted?.let { feature.addBooleanProperty("is_highlighted", it) }
            model.blurb?.let { feature.addStringProperty("blurb", it) }
            model.recContext?.let { feature.addStringProperty("recommendation_context", it) }

            // Hiding applies only when unexpectedMapProperty is false and isHidingMarkers is true;
            // it runs after setSelectedContext, so it overrides the model's context.
            if (hidingMarkers) {
                if (feature.isSelected() || feature.isHighlightedFeature())
                    feature.setSelectedContext(false)
            }
        }
        return feature
    }
}
