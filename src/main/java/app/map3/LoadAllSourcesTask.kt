package app.map3

import app.map.marker.FeatureMergeJob
import app.map.marker.MarkerFeatures
import com.mapbox.geojson.Feature
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadAllSourcesTask(
    fragment: BaseMapFragment<*>
) {

    // Both sources are queried in parallel. Destructuring follows list order, so the map source
    // comes first, then the user source.
    val (remote, user) = listOf(
        async { loadSourceMapFeatures(fragment) },
        async { loadUserSourceFeatures(fragment) }
    ).awaitAll()



    // The fragment's state is read here, on the calling thread; only the merge runs on
    // Dispatchers.Default. The casts rely on the merge returning MarkerFeatures and on both
    // queries returning List<Feature>.
    val mergeJob = FeatureMergeJob(
        mapFeatures = remote as List<Feature>,
        customFeatures = user as List<Feature>,
        mapMergeJob = fragment.pendingUpdates,
        cache = fragment.getDefaultFeatures(),
        isLoadDefault = true,
        oldMainUserFeatures = fragment.getOverlayFeatures(),
        detailFeatureMap = fragment.categories,
        canShowMainAndCustomGroup = fragment.hasNoMapId(),
        categoryFeatures = fragment.getCategoryFeatures(),
        showSheet = fragment.isLoading
    )
    val features = withContext(Dispatchers.Default){
        mergeJob()
    } as MarkerFeatures



    val updatedEntities = features.categoryFeatures
    val updatedMainUserFeatures = features.userFeatures


    // The previous image load is cancelled, so only the newest features load images. The new job
    // is launched, not awaited, so the map updates below go ahead at once.
    fragment.featureJob?.cancel(null)
    fragment.featureJob = fragment.viewModelScope.launch {

        LoadFeatureImagesJob(
            entities = updatedEntities,
            mainUserFeatures = updatedMainUserFeatures,
            fragment = fragment
        )()

    }

    // Update map markers
    updateMap(updatedMainUserFeatures,fragment,false)


    // After markers are placed, update the collections
    val allFeatures = arrayListOf<Feature>()
    // Process all source features
    processSourceFeatures(
        sourceFeatures = updatedMainUserFeatures,
        fragment = fragment,
        allFeatures = allFeatures,
        isLoading = false
    )


    // An empty list is passed in for updateMainFeatures to use.
    val bottomSheetFeatures = arrayListOf<Feature>()
    updateMainFeatures(updatedEntities,fragment,bottomSheetFeatures)

}
