package app.steps.core

import app.allocation.Allocator
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent2
import app.di2.BaseApplication
import base.Navigator
import categories.CategoriesRequest
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.post.Post
import app.module.AppModule
import factories.PostProfileFactory
import formats.OutputFormat
import java.util.HashMap
import java.util.Locale
import app.util2.ProfileStyleHelper
import app.mapupdate.ReviewListener
import app.context.ContextModule
import app.map.scene.OneStepMapFragment
import onestepmap.OpenLocationEffect
import app.map.scene.RecommendationCoroutine
import onestepmap.ShareEffect
import app.map.scene.State
import onestepmap.StepClickEffect
import app.map.scene.StepLoader
import app.place.PlaceProfileFragment
import placeprofile.PlaceProfileResultListener
import app.place.StepRefreshCoroutine2
import app.ui.fragment.PostListener
import app.ui.fragment.PostMenuDialogFragment
import app.createpost.CollectReviewEventsCoroutine
import app.createpost.CreateReplyReviewDialog
import app.createpost.LoadRepliesCoroutine
import app.createpost.PostProfileFragment
import app.createpost.PostScreenState
import app.createpost.ReplyOptions
import app.createpost.ReplyViewModel
import app.createpost.ShowReplyDialogEffect
import stepcard.ReviewPresenter
import recommendations.RecommendationsResultListener
import app.media2.FormatRouter
import saving.SavedLocations
import app.client.ClientSettings
import share.ShareData
import share.ShareMode
import app.userprofile.dialog.UserSliderDialog as UserProfileFragment
import app.userprofile.dialog.UserParams as UserProfileParams
import app.repository.UserRepositoryImpl

/**
 * One class serves many callback interfaces. The type value picks the branch a method takes, and
 * target holds the object that branch casts to. A method called on an instance built for another
 * type fails with ClassCastException.
 */
open class PostActionHandler(@JvmField val type: Int, flag: Boolean) :
    ReviewPresenter,
    ReviewListener,
    J6.a_2,
    T6.i_2,
    dagger.hilt.android.internal.managers.ComponentSupplier {

    /**
     * Its runtime class must match the cast in whichever method is called, e.g. OneStepMapFragment
     * for onShare and Runnable for onSuccess.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, type: Int) : this(type, false) {
        this.target = target
    }

    constructor(target: PostListener) : this(type = 22, false) {
        this.target = target
    }

    constructor(format: OutputFormat) : this(type = 10, false) {
        this.target = format
    }

    private fun noOp() {}

    override fun get(): Any = createAppComponent()

    fun createAppComponent(): AppComponent2 {
        val baseApplication = target as BaseApplication
        val clientSettings = ClientSettings(baseApplication, false)
        return AppComponent2(
            AppModule(),
            clientSettings,
            ContextModule(19),Allocator(20),
            FormatRouter(18),
            ProfileStyleHelper(18),
            ContextModule(23),
            AppModule(),
            FormatRouter(20), ContextModule(20), AppModule()
        )
    }

    fun handlePostResult(parameters: Bundle) {
        // Bundles without a Post under "OBJECT" are ignored. A missing "PRIMITIVE" reads as 0, so
        // only an explicit 17 reaches the listener.
        val post = parameters.getParcelable<Parcelable>("OBJECT") as? Post ?: return

        if (parameters.getInt("PRIMITIVE") == 17) {
            (target as PostListener).onPostResult(post)
        }
    }

    override fun onReviewClick(review: Post) {
        when (type) {
            11 -> {
                val fragment = target as PlaceProfileFragment

                val navigator = fragment.navigator()

                val bottomSheet = PostProfileFactory.newInstance(review, null)

                val fragmentManager = fragment.parentFragmentManager

                navigator.showFragment(bottomSheet, fragmentManager)
            }
        }
    }

    override fun onRecommendationsRequested(step: MapPinCard) {
        val fragment = target as OneStepMapFragment

        val context = fragment.requireContext()

        l7.b_2.Y(context, false)

        a.a_2.x(fragment, "RECOMMENDATIONS_REQUEST", RecommendationsResultListener(fragment, 2))

        val viewModel = fragment.viewModel
        // The result listener and the l7 call above already ran, even when nothing is selected
        // here.
        val post = (viewModel.state.value as State).selected
            ?: return

        val postStep = post.place ?: return

        val stepId = postStep.id

        // The view model keeps only the newest stepJob. The one it replaces gets c(null) first.
        viewModel.stepJob?.c(null)

        viewModel.stepJob = Xe.I_2.t(
            viewModel.viewModelScope,
            null,
            null,
            StepLoader(viewModel, stepId, null), 3
        )

        // The recommendation load runs next to the step load. It does not wait for it.
        val categories = CategoriesRequest("default_categories", "placeProfile", false)

        Xe.I_2.t(
            viewModel.viewModelScope,
            null,
            null,
            RecommendationCoroutine(
                viewModel,
                postStep,
                categories,
                null
            ), 3
        )
    }

    override fun onOpenLocation() {
        val viewModel = (target as OneStepMapFragment).viewModel
        val post = (viewModel.currentState() as State).selected
            ?: return

        val card = post.card
        val locationId = card.locationId()

        // A card without a location id sends an empty string, not null.
        viewModel.sendEffect(OpenLocationEffect(locationId ?: "", card.recContext))
    }

    override fun onSaveToggled(step: MapPinCard) {
        val viewModel = (target as OneStepMapFragment).viewModel
        val post = (viewModel.state.value as State).selected
            ?: return

        val postStep = post.place ?: return

        val locationId = postStep.locationId ?: return

        val mapId = postStep.mapId

        // The requested state is the opposite of the one the place has now.
        val isFavorite = !postStep.isSaved

        SavedLocations.setSaved(viewModel.savedLocations, locationId, mapId, isFavorite, null, null)
    }

    override fun onShare() {
        val viewModel = (target as OneStepMapFragment).viewModel
        val post = (viewModel.state.value as State).selected
            ?: return

        val postStep = post.place ?: return

        // The place id fills the %s, formatted with the default locale.
        val stepLink = "https://web.sample.example/s/%s".format(Locale.getDefault(), postStep.id)
        val stepId = postStep.id
        val eventName = viewModel.context.getString(2131886963)
        // With no signed-in user the event carries an empty user id.
        val userId = (viewModel.userRepository as UserRepositoryImpl).currentUser()?.id.orEmpty()
        val listVersion = ShareMode.NONE
        val mapId = postStep.mapId
        val mapName = postStep.mapName
        val title = postStep.title

        val shareEvent = ShareData(
            "MAP_ABOUT_VIEW",
            stepLink,
            stepId,
            eventName,
            userId,
            mapId,
            mapName,
            title,
            "mapUpdates_viewOnMap"
        )

        viewModel.sendEffect(ShareEffect(shareEvent))
    }

    override fun onUserClick(userId: String) {
        // Both branches open the same profile dialog. Type 11 reads the fragment manager from
        // PlaceProfileFragment, all others from PostProfileFragment.
        when (type) {
            11 -> {
                val fragmentManager = (target as PlaceProfileFragment).parentFragmentManager

                val dialog = UserProfileFragment()

                dialog.arguments = T4.a_2.i(
                    "OBJECT" to UserProfileParams(
                        userId,
                        "placeProfile",
                        true
                    )
                )

                Navigator().showDialog(dialog, fragmentManager)
            }

            else -> {
                val fragmentManager = (target as PostProfileFragment).parentFragmentManager

                val dialog = UserProfileFragment()

                dialog.arguments = T4.a_2.i(
                    "OBJECT" to UserProfileParams(
                        userId,
                        "placeProfile",
                        true
                    )
                )

                Navigator().showDialog(dialog, fragmentManager)
            }
        }
    }

    override fun onPostMenuClick(post: Post) {
        when (type) {
            11 -> {
                val fragment = target as PlaceProfileFragment

                // Type 11 registers both result listeners before the dialog opens, so its menu and
                // delete results reach the fragment. Other types register none.
                a.a_2.x(fragment, "POST_MENU_CLICKABLE_KEY", PlaceProfileResultListener(fragment, 5))

                a.a_2.x(fragment, "DELETE_REVIEW_KEY", PlaceProfileResultListener(fragment, 6))

                val fragmentManager = fragment.parentFragmentManager

                val dialog = PostMenuDialogFragment()

                dialog.arguments = T4.a_2.i(
                    "OBJECT" to post
                )

                dialog.show(fragmentManager, PostMenuDialogFragment::class.simpleName)
            }

            else -> {
                val fragmentManager = (target as PostProfileFragment).parentFragmentManager

                val dialog = PostMenuDialogFragment()

                dialog.arguments = T4.a_2.i(
                    "OBJECT" to post
                )

                dialog.show(fragmentManager, PostMenuDialogFragment::class.simpleName)
            }
        }
    }

    override fun onStepClick() {
        val viewModel = (target as OneStepMapFragment).viewModel

        val stepSummary = viewModel.currentStep ?: return

        viewModel.sendEffect(StepClickEffect(stepSummary.id))
    }

    override fun onReload() {
        when (type) {
            11 -> {
                val viewModel = (target as PlaceProfileFragment).viewModel

                Xe.I_2.t(
                    viewModel.viewModelScope,
                    null,
                    null,
                    StepRefreshCoroutine2(
                        viewModel,
                        null
                    ), 3
                )
            }

            else -> {
                val viewModel = (target as PostProfileFragment).viewModel
                Xe.I_2.t(
                    viewModel.viewModelScope,
                    null,
                    null,
                    CollectReviewEventsCoroutine(
                        viewModel,
                        null
                    ), 3
                )
            }
        }
    }

    /**
     * Type 11 replies to the post passed in. Other types ignore it and reply to mainPost from the
     * screen state, doing nothing while that is null.
     */
    override fun onReplyClick(post: Post) {
        when (type) {
            11 -> {
                val option = ReplyOptions(
                    post.creatorPreview.displayName,
                    post.id
                )

                val fragment = target as PlaceProfileFragment
                val fragmentManager = fragment.parentFragmentManager
                val dialog = CreateReplyReviewDialog()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", option)
                dialog.arguments = bundle
                Navigator().showDialog(dialog, fragmentManager)
            }

            else -> {
                val viewModel = (target as PostProfileFragment).viewModel
                val replyStep = (viewModel.currentState() as PostScreenState).mainPost ?: return

                val options = ReplyOptions(
                    replyStep.creatorPreview.displayName,
                    replyStep.id
                )

                viewModel.sendEffect(ShowReplyDialogEffect(options))
            }
        }
    }

    override fun onLoadMore() {
        when (type) {
            // Type 11 has no paging.
            11 -> {}

            else -> {
                val viewModel = (target as PostProfileFragment).viewModel
                // A null or empty cursor means there is no further page.
                val cursor = viewModel.nextCursor ?: return

                if (cursor.isEmpty()) {
                    return
                }

                val params = HashMap<String, String>()
                params["cursor"] = cursor

                // The view model is prepared before the loader coroutine starts.
                ReplyViewModel.prepareNextPage(viewModel)

                Xe.I_2.t(
                    viewModel.viewModelScope,
                    null,
                    null,
                    LoadRepliesCoroutine(
                        viewModel,
                        params,
                        null
                    ), 3
                )
            }
        }
    }
}
