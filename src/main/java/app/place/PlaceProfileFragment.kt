package app.place

import com.steps.app.steps.R
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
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
import androidx.work.WorkManager as PlaceLookupResult
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.sheet2.FragmentAnimation as TransitionDirection
import app.binding.CollageBinding
import app.util.AppUtils.Companion.intDpToPx
import app.ui.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

@ScreenName(name = "PlaceProfileFragment")
class PlaceProfileFragment :
    HiltBaseBindingFragment<CollageBinding>() {
    private val placeViewModel by viewModels<PlaceProfileViewModel>()

    private val shareActionHandler by viewModels<ShareViewModel>()
    private val adapter by lazy {
        PlaceAttachmentAdapter(
            PostActionHandler(this) { }
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CollageBinding =
        CollageBinding.inflate(inflater, container, false)

    var placeLookupResult: PlaceLookupResult? = null

    override fun onDestroyView() {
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
        }

        binding.mbShare.setOnDebouncedClickListener {
        }


        binding.mbGo.setOnDebouncedClickListener {
        }


        binding.mbSave.setOnDebouncedClickListener {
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

        shareActionHandler.inviteFriendsEvents.bindFlow(viewLifecycleOwner, ::shareInviteLinkClicked)

        listenFragmentResult("SAFETY_CALLBACK_KEY", ::showReadCallback)
        listenFragmentResult("STEP_MENU_CLICKABLE_KEY", ::setMenuEnabled)
        listenFragmentResult("REPLIES_FRAGMENT_RESULT", ::handleRepliesResult)
        listenFragmentResult("REVIEW_REPLY_RESULT", ::handleReplyToReviewResult)
        listenFragmentResult("CREATE_REVIEW_KEY", ::handleAddReplyToReviewResult)
    }

    fun setProgressVisible(isVisible: Boolean) {
        val binding = binding!!
        val progressView = binding.progressView
        progressView.isVisible = isVisible
        if (isVisible) progressView.show() else progressView.hide()
    }


    private val backPressedHandler = PostActionHandler(this) {
        parentFragmentManager.popBackStack()
    }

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
        getActivityFragment().replaceFragmentWithDefaults(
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
