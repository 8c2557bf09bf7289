package app.place

import com.steps.app.steps.R
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.SafetyCallbackFragment
import app.feed.MapItem
import app.address.AddressDialogArgs
import app.address.StepProfileMoreInfoFragment
import app.base.UserRecommendedDialogArguments
import app.base.UsersRecommendedDialog
import app.createpost.CreateReviewBottomSheet
import app.map.TagsAndRatingParams
import app.map.TagsAndRatingsFragment
import app.recommendation.RecommendBottomSheetDialog
import app.place2.StepMenuDialogFragment
import ui.report.ReportDialog
import ui.report.ReportSubmitListener
import app.feed.MapUpdateAdapter
import app.mapupdate.HeaderHeightFunctionAdapter
import com.skydoves.balloon.Balloon
import com.steps.app.steps.v3.ui.views.PlaceInfoSliderView
import app.imageviewer.ImageViewerFragment
import app.feed.PlaceAttachment
import app.share2.ShareEvent
import app.share2.ShareLoading
import app.share2.ShareObjectHolder
import app.snackbar.SnackbarUtils
import app.ui.dialog.TextItem
import app.ui.dialog.TextOnlyItem
import com.steps.app.steps.v3.ui.model.step.Place
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.steps.core.PostActionHandler
import app.jalvaria.MixedTaskAdapter
import app.feed.PlaceAttachmentAdapter
import app.share2.ShareViewModel
import app.share2.StepShareInfo
import androidx.work.WorkInfo
import androidx.work.WorkManager as PlaceLookupResult
import androidx.work.WorkRequest
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.sheet2.FragmentAnimation as TransitionDirection
import app.binding.CollageBinding
import app.util.AppUtils.Companion.intDpToPx
import app.ui.util.setOnDebouncedClickListener
import app.ui.statusbar.updateStatusBar
import app.util5.listenFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

@ScreenName(name = "PlaceProfileFragment")
class PlaceProfileFragment :
    HiltBaseBindingFragment<CollageBinding>() {
    private val placeViewModel by viewModels<PlaceProfileViewModel>()

    private val shareActionHandler by viewModels<ShareViewModel>()
    val adapter by lazy {
        PlaceAttachmentAdapter(
            StepResultListener(4, this), StepFragmentCallbacks(this)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CollageBinding =
        CollageBinding.inflate(inflater, container, false)

    var placeLookupResult: PlaceLookupResult? = null

    /** The graph's WorkManager, which the Hilt base sets from placeLookupResultProvider. */
    var placeFormatter: PlaceLookupResult? = null

    override fun onDestroyView() {
        // The adapter outlives the view; taken off the list, it no longer holds the old views.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        // Fires on every view teardown, including config changes and being replaced on the back
        // stack, not only on back navigation; the bundle is always empty.
        parentFragmentManager.setFragmentResult("PLACE_PROFILE_BACK_PRESSED", bundleOf())
    }

    override fun onResume() {
        super.onResume()
        val binding = binding!!
        // Keeps the cursor sheet state in step with the slider after returning to this screen.
        setCursorSheetExpanded(binding.placeInfoSlider.behavior.state == BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Params are saved only when present; on restore a missing or mistyped entry falls back to
        // a default PlaceParams.
        if (viewModel.arguments != null) {
            outState.putParcelable("PLACE_PARAMS", viewModel.arguments)
        }
    }

    val viewModel: PlaceProfileViewModel get() = placeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Two columns; the span lookup decides which items take the full width, and the scroll
        // listener reads positions from this same manager.
        val gLayoutManager = GridLayoutManager(requireContext(), 2)
        gLayoutManager.spanSizeLookup = SpanSizeProvider(this)
        binding.recyclerView.addOnScrollListener(CollageScrollListener(this, gLayoutManager))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = gLayoutManager

        // Set before the observer below is registered; LiveData hands the latest value to that
        // observer once the view lifecycle is started, so the slider init is still handled.
        viewModel.navigationEvents.value =
            InitSliderAction(viewModel.pageSize)

        binding.flBack.setOnDebouncedClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.clMainContainer.setOnDebouncedClickListener {
            viewModel.navigationEvents.value = TapMap(PlaceParams())
        }

        binding.flMenu.setOnDebouncedClickListener {
            // Does nothing while no lookup result is held. The result is posted before popping so
            // the receiving fragment can read it when it resumes.
            placeLookupResult?.let {
                setFragmentResult(
                    "PlaceFragmentTag",
                    bundleOf("key" to it)
                )
                parentFragmentManager.popBackStack()
            }
            StepActionLambda(2, this)()
        }

        // The place's share link is asked for; once it comes, the chooser sends it (shareInviteLinkClicked).
        binding.mbShare.setOnDebouncedClickListener {
            viewModel.logTap("Share", null)
            viewModel.currentPlace()?.let { place ->
                val info = StepShareInfo("STEP_PROFILE", "", place.id, getString(R.string.share_tile_caption),
                    shareActionHandler.getCurrentUser()?.id, place.mapId, place.mapName, place.title, null)
                shareActionHandler.updateShareInfo(info)
                shareActionHandler.fetchShareLink(info) { link ->
                    info.url = link
                    shareActionHandler.sendEvent(ShareObjectHolder(info.toShareObject()))
                }
            }
        }


        binding.mbGo.setOnDebouncedClickListener {
            StepActionLambda(4, this)()
        }


        binding.mbSave.setOnDebouncedClickListener {
            StepActionLambda(5, this)()
        }

        (savedInstanceState ?: arguments)?.let { savedInstanceState ->
            val placeParams: PlaceParams =
                savedInstanceState.getParcelable<Parcelable>("PLACE_PARAMS") as? PlaceParams ?: PlaceParams()
            // The ViewModel survives configuration changes, so its own arguments win over the
            // saved copy; the bundle is used only after the ViewModel was recreated.
            if (viewModel.arguments == null) {
                viewModel.arguments = placeParams
            }
            viewModel.arguments?.let {
                // reset = true makes the reload start over rather than continue from earlier
                // loaded state.
                viewModel.loadPlace(
                    it.mapId,
                    it.locationId,
                    it.stepId,
                    reset = true, it.recContext, it.categoryId
                )
            }
        }

        viewModel.attachmentsLiveData.observe(viewLifecycleOwner, ::showAttachments.observer())

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Only expected errors produce a message; other errors are not shown here.
            if (it.isExpected) {
                loadPlace(
                    if (it.reason == ErrorReason.RELATED_PLACES)
                        R.string.something_goes_wrong
                    else
                        R.string.open_sticky_was_removed
                )
            }
        }

        viewModel.refreshLiveData.observe(viewLifecycleOwner, ::handlePlaceFormServer.observer())
        viewModel.navigationEvents.observe(viewLifecycleOwner, ::handleAction.observer())

        viewModel.itemsLiveData.observe(viewLifecycleOwner, ::submitListToPlaceProfile.observer())

        viewModel.progressLiveData.observe(viewLifecycleOwner, ::changeLoadingState.observer())
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner, binding.placeInfoSlider::showLoading.observer())

        shareActionHandler.shareEvents.observe(viewLifecycleOwner, ::shareInviteLinkClicked.observer())

        listenFragmentResult("SAFETY_CALLBACK_KEY", ::showReadCallback)
        listenFragmentResult("STEP_MENU_CLICKABLE_KEY", ::setMenuEnabled)
        listenFragmentResult("REPLIES_FRAGMENT_RESULT", ::handleRepliesResult)
        listenFragmentResult("REVIEW_REPLY_RESULT", ::handleReplyToReviewResult)
        listenFragmentResult("CREATE_REVIEW_KEY", ::handleAddReplyToReviewResult)
        listenFragmentResult("RECOMMENDATIONS_REQUEST") { key, bundle -> StepResultListener(7, this)(key, bundle) }
        listenFragmentResult("DELETE_REVIEW_KEY", ::handleDeleteReviewResult)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedHandler)
    }

    /** The cursor sheet expanded shows dark status bar icons over its light background. */
    fun setCursorSheetExpanded(expanded: Boolean) = updateStatusBar(expanded)

    fun showAttachments(attachments: List<PlaceAttachment>) = adapter.submitList(attachments)

    /** The place as the server sent it: its temporarily closed label. */
    fun handlePlaceFormServer(place: Place) {
        binding!!.tvTempClosed.isVisible = place.businessStatus == Place.CLOSED_TEMPORARILY
    }

    /** The view model's one-off events; those the screen has no handling for are left alone. */
    fun handleAction(action: Any) {
        val binding = binding!!
        when (action) {
            // The slider: a bottom sheet over the collage, listing the place's header and reviews
            // (the adapter's place mode, with this screen's header and review handlers).
            is InitSliderAction -> {
                val slider = binding.placeInfoSlider
                slider.sliderCallback = StepFragmentCallbacks(this)
                slider.behavior = BottomSheetBehavior<PlaceInfoSliderView>().also {
                    (slider.layoutParams as CoordinatorLayout.LayoutParams).behavior = it
                }
                val sliderAdapter = MapUpdateAdapter(
                    HeaderHeightFunctionAdapter(slider), scrollHandler, stepMenuHandler, Balloon.Builder(requireContext()).build()
                )
                slider.sliderListener = sliderAdapter
                (slider.binding.avatar as RecyclerView).adapter = sliderAdapter
            }
            is TapMap -> binding.placeInfoSlider.collapseSheet()
            is OpenFullSizeImage -> activityFragment.replaceFragment(ImageViewerFragment().apply {
                arguments = bundleOf("ARRAY" to action.images, "POSITION" to action.position)
            }, parentFragmentManager)
            is ShowError -> showError(action.error)
            is OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.menuUrl)))
            is OpenWebsite -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.website)))
            is OpenPhoneCall -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + action.phone)))
            // Go there: the way to the place, as the more info's address opens it.
            is NavigateTo -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${action.latLng.latitude},${action.latLng.longitude}")))
            // The place header's hours (OpenMoreStepInfo), tags (EditTags), review (ShowCreateReviewDialog) and recommend
            // (OpenRecommendationScreen) taps open their screens; their results come back to the
            // listeners registered in onViewCreated.
            is OpenMoreStepInfo -> activityFragment.replaceFragment(StepProfileMoreInfoFragment().apply {
                arguments = bundleOf("OBJECT" to AddressDialogArgs(action.place.id, action.place.lat, action.place.lon, 0, action.place))
            }, parentFragmentManager)
            is EditTags -> activityFragment.replaceFragment(TagsAndRatingsFragment().apply {
                arguments = bundleOf("OBJECT" to TagsAndRatingParams(action.step.id, !action.step.tags.isNullOrEmpty(), true, "STEP_PROFILE"))
            }, parentFragmentManager)
            is ShowCreateReviewDialog -> activityFragment.show(CreateReviewBottomSheet().apply {
                arguments = bundleOf("TITLE" to action.placeName)
            }, parentFragmentManager)
            is OpenRecommendationScreen -> activityFragment.show(RecommendBottomSheetDialog().apply {
                arguments = bundleOf("ARGS" to action.data)
            }, parentFragmentManager)
            // The step menu of the place (its full menu, type 0); the chosen entry comes back under STEP_MENU_CLICKABLE_KEY.
            is OpenMenu -> activityFragment.show(StepMenuDialogFragment().apply {
                arguments = bundleOf("OBJECT" to action.place, "TYPE" to 0)
            }, parentFragmentManager)
            // The step menu's Report: the report dialog files it about the step; its work's end shows thanks (ShowPopUpAction).
            is ReportStep -> activityFragment.show(ReportDialog().apply {
                reportSubmitListener = ReportSubmitListener(this@PlaceProfileFragment, action.stepId)
            }, parentFragmentManager)
            is ShowPopUpAction -> showMessage(action.res)
            is ObserveSave -> showWorkError(action.request)
            is SendHighlightWorker -> showWorkError(action.request)
            // The header's recommenders' avatars: the followers who recommend the place, in its context.
            // The safety block's feedback link: the safety feedback about the step, whose sent work comes back under SAFETY_CALLBACK_KEY.
            is OpenFeedback -> activityFragment.replaceFragment(SafetyCallbackFragment().apply {
                arguments = bundleOf("STEP_ID" to action.placeId, "MAP_ID" to action.mapId)
            }, parentFragmentManager)
            is OpenUsersScreen -> activityFragment.show(UsersRecommendedDialog().apply {
                arguments = bundleOf("ARGS" to UserRecommendedDialogArguments(action.locationId, action.context, "PlaceProfileFragment", viewModel.arguments?.mapId))
            }, parentFragmentManager)
        }
    }

    /** The save's or the highlight's work, once failed, shows the worker's ERROR_MESSAGE. */
    private fun showWorkError(request: WorkRequest) = viewModel.workManager.getWorkInfoByIdLiveData(request.id).observe(viewLifecycleOwner) {
        if (it?.state == WorkInfo.State.FAILED) showError(message = it.outputData.getString("ERROR_MESSAGE"))
    }

    /** The place's header and reviews, in the slider's list. */
    fun submitListToPlaceProfile(items: List<MapItem>) {
        binding!!.placeInfoSlider.sliderListener?.submitList(items)
    }

    fun changeLoadingState(loading: Boolean) = setProgressVisible(loading)

    /** A share link ready is sent through the chooser; while it is fetched, the place info shows loading. */
    fun shareInviteLinkClicked(event: ShareEvent) {
        when (event) {
            is ShareLoading -> setPlaceInfoLoading(event.isLoading)
            is ShareObjectHolder -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, event.shareObject.messageBody + "\n" + event.shareObject.url), null))
        }
    }

    /** A non-empty result of the safety info screen shows its message. */
    fun showReadCallback(key: String, bundle: Bundle) = StepResultListener(8, this)(key, bundle)

    /** The step menu's chosen entry (its id under PRIMITIVE) is carried out. */
    fun setMenuEnabled(key: String, bundle: Bundle) = StepResultListener(0, this)(key, bundle)

    /** A review deleted in its replies screen leaves the list; else the reviews are fetched again. */
    fun handleRepliesResult(key: String, bundle: Bundle) = StepResultListener(1, this)(key, bundle)

    /** A reply written to a review is posted. */
    fun handleReplyToReviewResult(key: String, bundle: Bundle) = StepResultListener(2, this)(key, bundle)

    /** A review written in the create review sheet is posted with its images. */
    fun handleAddReplyToReviewResult(key: String, bundle: Bundle) = StepResultListener(3, this)(key, bundle)

    /** A review whose deletion was confirmed is deleted. */
    fun handleDeleteReviewResult(key: String, bundle: Bundle) = StepResultListener(6, this)(key, bundle)

    fun showMessage(@StringRes messageResId: Int) {
        lifecycleScope.launch { ShowMessageJob(this@PlaceProfileFragment, messageResId) }
    }

    /** Shows this text over the screen; the place it is about stays as it was. */
    fun String.showMessage(fragmentManager: FragmentManager, params: PlaceParams) {
        SnackbarUtils.show(TextItem(this, TextOnlyItem.defaultMargins, 2), binding!!.root)
    }

    fun createEmpty() = PlaceParams()

    /** Deletes the post from the reviews shown and from the stored posts. */
    fun deletePostFromRoom(postId: String) = viewModel.removePost(postId)

    private fun <T> ((T) -> Unit).observer() = Observer<T> { this(it) }

    fun setProgressVisible(isVisible: Boolean) {
        val binding = binding!!
        val progressView = binding.progressView
        progressView.isVisible = isVisible
        if (isVisible) progressView.show() else progressView.hide()
    }


    private val backPressedHandler = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {
        parentFragmentManager.popBackStack()
    } }

    fun setPlaceInfoLoading(loading: Boolean) {
        val binding = binding!!
        val progressText = binding.progressText
        progressText.root.visibility = if (loading) View.VISIBLE else View.GONE
        progressText.labelView.text = getString(R.string.checking_place_data)
        if (loading) progressText.progressView.show() else progressText.progressView.hide()
    }

    private val stepMenuHandler = PostActionHandler(StepFragmentCallbacks(this))

    private val scrollHandler = MixedTaskAdapter(this)

    // Opens the given screen on top of this one, sliding in from the right
    fun navigateTo(fragment: BaseFragment) {
        activityFragment.replaceFragment(
            fragment,
            parentFragmentManager,
            TransitionDirection.RIGHT_TO_LEFT
        )
    }

    /**
     * Despite the name, this only shows a message, falling back to empty params when the ViewModel
     * has none.
     */
    fun loadPlace(@StringRes messageResId: Int) {
        lifecycleScope.launch {
            requireContext().getString(messageResId).showMessage(
                parentFragmentManager,
                placeViewModel.arguments ?: createEmpty()
            )
        }
    }

    companion object {
        /** The place profile for [params], which it reads as the saved params on first open. */
        fun getInstance(params: PlaceParams) = PlaceProfileFragment().apply { arguments = bundleOf("PLACE_PARAMS" to params) }

        /**
         * 16dp left and right, 120dp at the bottom, no top padding.
         */
        val contentPadding = Rect(
            intDpToPx(16),
            0,
            intDpToPx(16),
            intDpToPx(120)
        )
    }
}
