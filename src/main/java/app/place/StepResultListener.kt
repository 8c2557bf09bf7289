/*
 * Handles fragment and adapter results for the place profile, and the action code fixed at
 * construction decides how key and value are read. Most codes expect value to be a Bundle and pull
 * a primitive or parcelable from fixed keys, while code 4 takes key as the attachment list and
 * value as the tapped index. Results become navigation events, WorkManager requests that the view
 * model then observes in viewModelScope, post deletions, or messages shown by the fragment. Code 0
 * maps a menu choice to an action plus a string resource, and it logs that string as the menu
 * item.
 */
package app.place

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import app.createpost.ReturnPostResult
import app.recommendation.RecommendationsResult
import app.feed.PlaceAttachment
import app.work.FeatureUtils.enqueueCreatePost as scheduleCreatePost
import app.place.EditTags as OpenPlaceEditor
import app.prefs.setRecommendationsCanShow
import ui.dialog.RemoveConfirmationDialog
import kotlinx.coroutines.launch

class StepResultListener(
    val action: Int,
    val fragment: PlaceProfileFragment,
) : (Any?, Any?) -> Unit {
    // action selects which result this instance handles
    override fun invoke(key: Any?, value: Any?) {
        val x = fragment
        when (action) {
            0 -> {
                // value must be a Bundle, otherwise this cast throws.
                val bundle = value as Bundle
                // getInt gives 0 when PRIMITIVE is absent, which falls to the else branch, yields
                // an empty label and logs nothing.
                val what = bundle.getInt("PRIMITIVE")
                val item: String =
                    when (what) {
                        2 -> {
                            val viewModel = x.viewModel
                            viewModel.currentPlace()?.let { place ->
                                viewModel.navigationEvents.k(OpenPlaceEditor(place))
                            }
                            x.getString(2131886697)
                        }

                        3 -> {
                            x.viewModel.removeLoadingItems()
                            x.getString(2131886928)
                        }

                        // The report event needs both a current place and a non-null id, but the
                        // label is returned and logged even when neither is present.
                        4 -> {
                            val viewModel = x.viewModel
                            viewModel.currentPlace()?.let { place ->
                                place.id?.let { id ->
                                    viewModel.navigationEvents.k(ReportStep(id))
                                }
                            }
                            x.getString(2131886960)
                        }

                        5 -> {
                            // The listener is registered before the dialog is shown, so
                            // StepFragmentCallbacks.onFragmentResult gets the confirmation and
                            // enqueues the place deletion. The fragment is passed as the lifecycle
                            // owner.
                            x.parentFragmentManager.setFragmentResultListener(
                                "CONFIRMATION_DIALOG_FLAG",
                                x,
                                StepFragmentCallbacks(x)
                            )
                            val title = x.getString(2131886335)
                            val description = x.getString(2131886334)
                            val dialog = RemoveConfirmationDialog()
                            dialog.arguments = bundleOf(
                                "TEXT" to title,
                                "DESCRIPTION" to description
                            )
                            dialog.show(
                                x.parentFragmentManager,
                                RemoveConfirmationDialog::class.java.simpleName
                            )
                            x.getString(2131886333)
                        }

                        10 -> {
                            val viewModel = x.viewModel
                            viewModel.currentPlace()?.let { place ->
                                viewModel.viewModelScope.launch {
                                    viewModel.updatePlaceMenuRefresh(place)
                                }
                            }
                            x.getString(2131886537)
                        }

                        else -> ""
                    }

                // The menu item is logged only when a label was produced and a current place
                // exists.
                if (item.isNotEmpty()) {
                    val viewModel = x.viewModel
                    viewModel.currentPlace()?.let { place ->
                        viewModel.viewModelScope.launch {
                            viewModel.logMenuItem(place, item)
                        }
                    }
                }
            }

            1 -> {
                // A missing OBJECT, or one that is not a ReturnPostResult, is ignored. A deleted
                // top-level post (non-empty mainPostId, empty or null replyId) goes to
                // deletePostFromRoom, and every other result, a deleted reply included, refreshes
                // the posts.
                val bundle = value as Bundle
                (bundle.getParcelable<Parcelable>("OBJECT") as? ReturnPostResult)?.let { result ->
                    if (
                        result.mainPostId.isNotEmpty() &&
                        result.isDeleted &&
                        result.replyId.isNullOrEmpty()
                    ) {
                        x.lifecycleScope.launch {
                            x.deletePostFromRoom(result.mainPostId)
                        }
                    } else x.viewModel.refreshPosts()
                }
            }

            2 -> {
                val bundle = value as Bundle
                val viewModel = x.viewModel
                // Nothing is scheduled when OBJECT is missing or is not a CreatePostParam.
                val param = bundle.getParcelable<Parcelable>("OBJECT") as? CreatePostParam
                if (param != null) {
                    // The request is enqueued and isLoading is set before the observing coroutine
                    // starts, so the param travels with the request to observePostRequest.
                    val request = scheduleCreatePost(viewModel.workManager, viewModel.workerConfig, param)
                    viewModel.isLoading.k(true)
                    viewModel.viewModelScope.launch {
                        viewModel.observePostRequest(request, param)
                    }
                }
            }

            3 -> {
                val bundle = value as Bundle
                val images: List<ScaledLocalMedia> =
                    bundle.getParcelableArrayList<ScaledLocalMedia>("IMAGES") ?: emptyList()
                val comment = bundle.getString("TEXT")
                val viewModel = x.viewModel
                val place = viewModel.currentPlace()
                // With no current place, or with an empty or absent TEXT, the comment is dropped
                // even when images were attached.
                if (place != null && !comment.isNullOrEmpty()) {
                    // Attachments keep the order of the images, and context is fixed to
                    // STEP_PROFILE.
                    val attachments = images.map { it.toAttachmentObject() }
                    val param = CreatePostParam(
                        content = comment,
                        context = "STEP_PROFILE",
                        mapId = place.mapId,
                        locationId = place.locationId,
                        stepId = place.id,
                        attachments = attachments
                    )
                    val request = scheduleCreatePost(viewModel.workManager, viewModel.workerConfig, param)
                    viewModel.isLoading.k(true)
                    viewModel.viewModelScope.launch {
                        viewModel.observeCommentRequest(request)
                    }
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val items = key as List<PlaceAttachment>
                val position = value as Int
                // position is zero-based but logged one-based, so tapping the first image logs 1.
                x.viewModel.logTap("Image", position + 1)
                val viewModel = x.viewModel
                // Every attachment's image is collected in list order, so position still points at
                // the tapped image in the viewer.
                val images = ArrayList(items.map { it.image })
                viewModel.navigationEvents.k(OpenFullSizeImage(position, images))
            }

            6 -> {
                val bundle = value as Bundle
                val confirm = bundle.getBoolean("CONFIRM")
                val objectId = bundle.getString("OBJECT_ID")
                // Deletion needs CONFIRM to be true (getBoolean defaults to false) and a non-null
                // OBJECT_ID.
                if (confirm && objectId != null) x.viewModel.deletePost(objectId)
            }

            7 -> {
                // Any valid RecommendationsResult turns the recommendations flag off and shows a
                // message, even when workId is null.
                val bundle = value as Bundle
                (bundle.getParcelable<Parcelable>("RECOMMENDATIONS_RESULT") as? RecommendationsResult)?.let { result ->
                    x.requireContext().setRecommendationsCanShow(false)
                    val viewModel = x.viewModel
                    val workId = result.workId
                    // With a work id, the place's slider data is changed on the current place
                    // object and published through placeUpdates, and the place is then synced in a
                    // separate coroutine.
                    if (workId != null) {
                        viewModel.isLoading.k(true)
                        viewModel.viewModelScope.launch {
                            viewModel.observeRecommendationWork(workId, result)
                        }
                        val recommendationState = result.recommendation.recommendationState
                        viewModel.currentPlace()?.let { place ->
                            place.recommendationSliderData = recommendationState
                            viewModel.placeUpdates.k(place)
                        }
                        viewModel.currentPlace()?.let { place ->
                            viewModel.viewModelScope.launch {
                                viewModel.syncPlace(place)
                            }
                        }
                    }
                    // Picks one of two message resources, depending on whether the result's
                    // message type is marked to check again.
                    x.showMessage(
                        if (result.messageType.isMarkedToCheckAgain()) {
                            2131886355
                        } else 2131886870
                    )
                }
            }

            else -> {
                // Code 5 and any other unlisted code land here: a non-empty Bundle shows a fixed
                // message, and an empty one does nothing.
                val bundle = value as Bundle
                if (!bundle.isEmpty) {
                    x.showMessage(2131887073)
                }
            }
        }
    }
}
