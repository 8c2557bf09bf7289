/*
 * Bottom sheet where the user picks recommendation categories, writes a blurb and attaches images,
 * all driven by RecommendationViewModel. User input goes to the view model. Its state flow redraws
 * the category list and sets which controls are enabled, and its action flow opens the gallery,
 * fills the blurb or shows or hides the category list. Gallery picks come back through the
 * "gallery_result" fragment result. Once the state carries a result, the sheet hands it to its
 * opener and dismisses; a dismissal without a result asks the view model to send its map status.
 */
package app.recommendation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.balloon.BalloonHelper as BalloonPlaceholder
import app.binding.RecommendBottomSheetBinding
import app.sheet2.BindingBottomSheet as BaseBindingFragment
import app.explore.model.SearchCategoryAction
import app.recommend.ui.RecommendationAdapter
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import app.util5.listenFragmentResult
import com.google.android.flexbox.FlexboxLayoutManager
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import gallery.GalleryBottomSheet
import gallery.GalleryParams
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@ScreenName(name = "RecommendBottomSheetDialog")
class RecommendBottomSheetDialog : BaseBindingFragment<RecommendBottomSheetBinding>(), GeneratedComponentManager<Any> {

    /** The sheet is a Hilt entry point (SubComponent's RecommendationScreenEntry): its component and Hilt's view-model factory. */
    private val componentManager by lazy { FragmentComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private val lazyPlaceholder = lazy { BalloonPlaceholder() }

    /**
     * The adapter is a fragment field, so a recreated view reuses the same adapter and listeners.
     * Building it reads viewModel, so the view model is resolved by then.
     */
    private val lazyAdapter = lazy {
        RecommendationAdapter(
            CategoryStateUpdater(viewModel), SearchCategoryAction(viewModel, 1)
        )
    }

    internal val viewModel: RecommendationViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecommendBottomSheetBinding {
        return RecommendBottomSheetBinding.inflate(inflater)
    }

    override val isDraggable: Boolean get() = true
    @OptIn(DelicateCoroutinesApi::class)
    override fun onDismiss(dialog: DialogInterface) {
        // A state with a result means handleState already closed the sheet after publishing, so
        // only a dismissal without one reports map status.
        if(viewModel.state.value.result == null) {
            val vm = viewModel
            // GlobalScope is not cancelled with the fragment, so the call can finish after the
            // sheet is gone. Main.immediate starts it without posting when already on the main
            // thread, and the coroutine captures the local vm rather than the fragment.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                vm.sendMapStatus()
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        binding.rvCategories.isNestedScrollingEnabled = true
        binding.rvCategories.run {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = flexboxLayoutManager
            adapter = lazyAdapter.value
        }

        binding.btnDone.setOnDebouncedClickListener {
            // Publishing runs in the view model's scope rather than the view's. The state it
            // produces is what closes the sheet.
            viewModel.viewModelScope.launch {
                viewModel.publishRecommendation()
            }
        }

        binding.etShareExperience.doAfterTextChanged {
            // A null editable is passed on as null.
            viewModel.blurbTextChanged(it?.toString())
        }
        binding.tvUpload.setOnDebouncedClickListener {
            checkStoragePermission()
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // for a new view.
        viewModel.stateFlow().asLiveData().observe(viewLifecycleOwner,::handleState)
        viewModel.actionFlow().asLiveData().observe(viewLifecycleOwner,::handleAction)
        // A bundle with no media list yields an empty list, so onImagesSelected still runs with no
        // attachments.
        listenFragmentResult("gallery_result") { key, bundle ->
            val media = BundleCompat.getParcelableArrayList(bundle, GalleryBottomSheet.RESULT_KEY_GALLERY_RESULT, ScaledLocalMedia::class.java).orEmpty()
            viewModel.onImagesSelected(media.map { it.toAttachmentObject() })
        }
    }

    /** The upload link: the view model hands back the attached ids, and the gallery opens with them. */
    private fun checkStoragePermission() = viewModel.emitAttachmentIds()

    /** Lists the categories, enables the input and the button; a result goes to the opener and closes the sheet. */
    private fun handleState(state: RecommendState) {
        lazyAdapter.value.submitList(state.renderData)
        binding.etShareExperience.isEnabled = state.isInputEnable
        binding.btnDone.isEnabled = state.isButtonEnable
        // The fragment result is set before dismiss so the opener receives it. onDismiss then
        // skips sendMapStatus because the result is present.
        state.result?.let {
            setFragmentResult("RECOMMENDATIONS_REQUEST", bundleOf("RECOMMENDATIONS_RESULT" to it))
            dismiss()
        }
    }

    private fun handleAction(action: RecommendAction) {
        when (action) {
            is OpenGallery -> GalleryBottomSheet().apply {
                // The ids from the view model preselect the current attachments in the gallery.
                arguments = bundleOf("OBJECT" to GalleryParams(analyticsSource = "recommend_screen", alreadySelectedImages = action.selectedAttachmentIds))
            }.show(parentFragmentManager, GalleryBottomSheet::class.simpleName)
            is ExistingBlurb -> binding.etShareExperience.setText(action.blurb)
            is SetMultipleCategories -> binding.rvCategories.isVisible = action.isMultipleCategories
        }
    }
}
