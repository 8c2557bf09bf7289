/*
 * Reconciles the view model's shared lists after one pin card edit. It compares both cards,
 * rewrites the context flag on both, then edits nearbyItems, savedItems and changedFeatures and
 * reports the changes through effects dispatched on mainDispatcher. Each list is copied, edited
 * and assigned back as a new list instead of being changed in place. The steps must run in order,
 * because later ones read the context flag and the lists that earlier ones rewrote.
 */
package app.explore.model

import app.util.FeatureUtils
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.domain.model.markerRendering.ChangeFeatureModel
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext

/**
 * Reconciles map state after a pin card changed from [originalCard] to [updatedCard].
 *
 * Updates [MapPinCard.context] on both cards, then:
 *
 *  1. For a ghost card that is neither saved nor recommended, is not the selected card and has
 *     no context id: moves its location into the nearby list, drops it from the saved features
 *     and highlights it on the map.
 *  2. Otherwise, if the saved/recommended state, the blurb or the recommendation context
 *     changed: records a [ChangeFeatureModel] for the card.
 *  3. If the card is the selected one: rebuilds the selected feature and keeps the saved
 *     features list in sync with it.
 */
@Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
internal suspend fun MapViewModel.syncPinCard(
    originalCard: MapPinCard,
    updatedCard: MapPinCard,
) {
    // Read before the context flags are rewritten below; if it were computed afterwards, it would
    // reflect the new context instead of the original one.
    val wasGhost = !originalCard.context
    val updatedImSaved = updatedCard.isSaved
    val updatedImRecommended = updatedCard.recommendationState?.isRecommended == true
    val updatedRecContext = updatedCard.recContext
    val originalRecContext = originalCard.recContext
    val originalImSaved = originalCard.isSaved
    val originalImRecommended = originalCard.recommendationState?.isRecommended == true
    val blurbChanged =
        originalCard.recommendationState?.blurb != updatedCard.recommendationState?.blurb
    // True when any of the four compared values differs; for example, a card that was saved and
    // now is not, with the same blurb and recContext, counts as changed.
    val recommendationStateChanged =
        updatedImSaved != originalImSaved ||
            updatedImRecommended != originalImRecommended ||
            blurbChanged ||
            updatedRecContext != originalRecContext

    // Requires the original card to be a ghost that stays unsaved and unrecommended, is not the
    // currently selected feature and has a null or empty contextId.
    val nowInContext =
        wasGhost && !updatedCard.isSaved &&
            updatedCard.recommendationState?.isRecommended != true &&
            selectedCardLiveData.value?.feature?.let { FeatureUtils.featureId(it) } !=
            originalCard.id &&
            updatedCard.contextId.isNullOrEmpty()

    // Outside CategoryMapSelector, context becomes true only when the updated card is neither
    // saved nor recommended, so saved=false with recommended=true gives false; in
    // CategoryMapSelector the original card's flag is kept.
    val newContext =
        if (mapState is CategoryMapSelector) originalCard.context else !(updatedImSaved || updatedImRecommended)
    originalCard.context = newContext
    updatedCard.context = newContext

    // Local helper called only when nowInContext holds; it resets the selection even when the card
    // has no location id and no list changed.
    suspend fun removeFromNearbyPlacesOnlyKeepInSaved(updatedCard: MapPinCard) {
        val nearbyPlacesCopy = nearbyItems.toMutableList()
        val locationId = updatedCard.locationId()
        if (locationId != null) {
            // A location already in the nearby list leaves both lists untouched; otherwise the
            // first saved feature with that location id is removed and the id is appended to
            // nearbyItems.
            if (!nearbyPlacesCopy.contains(locationId)) {
                val volatileNearbyToSaved = savedItems.toMutableList()
                val indexOfNearByToSave =
                    volatileNearbyToSaved.indexOfFirst { locationId == FeatureUtils.locationId(it) }
                if (indexOfNearByToSave >= 0) {
                    volatileNearbyToSaved.removeAt(indexOfNearByToSave)
                }
                savedItems = volatileNearbyToSaved
                nearbyPlacesCopy.add(locationId)
            }
        }
        nearbyItems = nearbyPlacesCopy
        withContext(mainDispatcher) {
            dispatchEffect(ResetSelectionEffect)
        }
    }

    if (nowInContext) {
        removeFromNearbyPlacesOnlyKeepInSaved(updatedCard)
    }
    // Record the changed state of the card and drop its location from the nearby list.
    else if (recommendationStateChanged) {
        val changedFeaturesCopy = changedFeatures.toMutableList()
        // Entries are keyed by location id, falling back to the card id, so a repeated change for
        // the same card replaces its earlier model instead of adding another.
        val changedIndex = changedFeaturesCopy.indexOfFirst { (updatedCard.locationId() ?: updatedCard.id) == it.id }
        val changeModel =
            ChangeFeatureModel(
                updatedCard.locationId() ?: updatedCard.id,
                updatedImSaved,
                updatedImRecommended,
                updatedCard.context,
                updatedCard.recommendationState?.recommendationsCount ?: 0,
                blurb = updatedCard.recommendationState?.blurb,
                recContext = updatedCard.recContext,
            )
        if (changedIndex >= 0) {
            changedFeaturesCopy[changedIndex] = changeModel
        } else {
            changedFeaturesCopy.add(changeModel)
        }
        val nearbyPlacesCopy = nearbyItems.toMutableList()
        nearbyPlacesCopy.removeIf { it == updatedCard.locationId() }
        nearbyItems = nearbyPlacesCopy
        changedFeatures = changedFeaturesCopy
        withContext(mainDispatcher) {
            dispatchEffect(UpdateChangedFeaturesEffect(changedFeaturesCopy))
        }
    }

    // Converted after the context flag was rewritten, so the feature carries the new context.
    val featured = updatedCard.toFeature()

    if (nowInContext) {
        val featuresCopy = _featureCollectionLiveData.value?.features()?.toMutableList() ?: mutableListOf()
        featured.addStringProperty("card_image_url", "icon_regular_selected")
        val foundFeatured =
            if (featuresCopy.isEmpty()) -1 else featuresCopy.indexOfFirst {
                FeatureUtils.featureId(
                    it,
                ) == FeatureUtils.featureId(featured)
            }
        if (foundFeatured >= 0) {
            val ghostFeature: Feature = featuresCopy[foundFeatured]
            FeatureUtils.setIconImage(ghostFeature, "icon_regular_selected")
            featuresCopy[foundFeatured] = ghostFeature
        }
        withContext(mainDispatcher) {
            dispatchEffect(ShowSavedFeaturesEffect(featured, featuresCopy))
        }
    }

    val selectedFeature = selectedCardLiveData.value?.feature

    // Acts only when the selected map feature's id equals the card's location id.
    if (selectedFeature != null && FeatureUtils.featureId(selectedFeature) == updatedCard.locationId()) {
        // Rebuilt from the updated card so the selection effect carries the new saved and
        // recommended flags.
        val selectedFeature = updatedCard.toFeature()
        selectedFeature.addBooleanProperty("is_saved", updatedImSaved)
        selectedFeature.addBooleanProperty("is_recommending_on_my_map", updatedImRecommended)
        // Search or recommending features are added to the saved list once, with duplicates
        // skipped by feature id; for any other feature, the first matching saved entry is removed.
        if (FeatureUtils.isSearchFeature(selectedFeature) ||
            FeatureUtils.isRecommendingFeature(selectedFeature)
        ) {
            val volatileSaved = savedItems.toMutableList()
            val contains =
                volatileSaved.any { FeatureUtils.featureId(it) == FeatureUtils.featureId(selectedFeature) }
            if (!contains) {
                volatileSaved.add(selectedFeature)
                savedItems = volatileSaved
            }
        } else {
            val volatileSaved = savedItems.toMutableList()
            volatileSaved.firstOrNull { FeatureUtils.featureId(it) == FeatureUtils.featureId(selectedFeature) }
                ?.also {
                    volatileSaved.remove(it)
                    savedItems = volatileSaved
                }
        }
        withContext(mainDispatcher) {
            dispatchEffect(SelectFeatureEffect(selectedFeature))
        }
    }
}
