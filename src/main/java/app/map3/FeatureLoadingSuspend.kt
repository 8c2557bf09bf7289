/*
 * Loads two feature lists in parallel, copies the map fragment's values, merges them on
 * Dispatchers.Default, then passes the results on in a fixed order. While the fragment is loading,
 * user features that are primary but not secondary are removed before they go to both
 * UpdateMapSuspend and ProcessSourceFeatures. Otherwise UpdateMapSuspend gets an empty list and
 * ProcessSourceFeatures gets every merged user feature. MainFeaturesUpdate gets the category
 * features last, and each step runs in its own coroutineScope, so it completes before the next
 * starts.
 */
package app.map3

import app.map.marker.FeatureMergeJob
import features.FeatureUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class FeatureLoadingSuspend(private val viewModel: BaseMapFragment<*>) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        // awaitAll keeps list order, so the first value comes from LoadCategorySource and the
        // second from SourceUserLoadingSuspend; if either fails, awaitAll throws.
        val (userFeatures, loadingUserFeatures) = listOf(
            coroutineScope.async { LoadCategorySource(viewModel).invoke(this) },
            coroutineScope.async { SourceUserLoadingSuspend(viewModel).invoke() }
        ).awaitAll()

        // Read on the calling dispatcher before the merge moves to a background thread
        val mergeHelper = viewModel.mergeHelper
        val overlayFeatures = viewModel.getOverlayFeatures()
        val categoryFeatureList = viewModel.getCategoryFeatures()
        val defaultFeatures = viewModel.getDefaultFeatures()
        val isLoading = viewModel.isLoading
        val categories = viewModel.categories
        val hasNoMapId = viewModel.hasNoMapId()

        val mergedFeatures = withContext(Dispatchers.Default) {
            FeatureMergeJob(
                userFeatures,
                loadingUserFeatures,
                mergeHelper,
                defaultFeatures,
                false,
                overlayFeatures,
                categories,
                hasNoMapId,
                categoryFeatureList,
                isLoading
            ).invoke(this)
        }


        val categoryFeatures = mergedFeatures.categoryFeatures;
        val mergedUserFeatures = mergedFeatures.userFeatures;

        // isLoading is read again instead of reusing the copy above, so a change during the merge
        // decides the branch.
        if (viewModel.isLoading) {
            val userMain = mergedUserFeatures
            // Drop features that are primary but not secondary
            coroutineScope { UpdateMapSuspend(mergedUserFeatures.filter { !(FeatureUtils.isPrimary(it) && !FeatureUtils.isSecondary(it))}, viewModel,
                true).invoke(this) }
            coroutineScope { ProcessSourceFeatures(userMain.filter { !(FeatureUtils.isPrimary(it) && !FeatureUtils.isSecondary(it))}, viewModel,
                mutableListOf(), true).invoke(this) }
        }else{
            val userMain = mergedUserFeatures
            coroutineScope { UpdateMapSuspend(emptyList(), viewModel, true).invoke(this) }
            coroutineScope { ProcessSourceFeatures(userMain, viewModel, mutableListOf(), true).invoke(this) }
        }

        coroutineScope { MainFeaturesUpdate(categoryFeatures, viewModel, mutableListOf()).invoke(this) }
    }
}
