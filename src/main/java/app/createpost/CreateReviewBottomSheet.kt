/*
 * Lets the user write a review and pick images, then returns both to the parent as a fragment
 * result. Text edits and gallery picks go into CreateReviewViewModel, and its State sets whether
 * Done is enabled. Pressing Done makes the model emit FinishWithResult, which this sheet turns
 * into a "CREATE_REVIEW_KEY" bundle before closing. Picks come from GalleryBottomSheet, back under
 * "gallery_result", with ids round-tripped between Long and String.
 */
package app.createpost

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.binding.CreateReviewBinding
import app.sheet2.BindingBottomSheet as AggregateNode
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.ui.util.debounceClick
import app.ui.util.showKeyboard
import com.steps.app.steps.v3.ui.model.post.Attachment
import gallery.GalleryBottomSheet
import gallery.GalleryParams
import gallery.ItemType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ScreenName(name = "CreateReviewBottomSheet")
class CreateReviewBottomSheet : AggregateNode<CreateReviewBinding>() {

    private val attachmentAdapter by lazy { AttachmentAdapter() }

    /**
     * Scoped to this fragment, so text and attachments outlive configuration changes while the
     * sheet exists.
     */
    private val model: CreateReviewViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        CreateReviewBinding.inflate(inflater, null, false)

    override fun shouldExpand() = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flows are observed as LiveData bound to the view lifecycle, so no update reaches a
        // destroyed view's binding.
        model.state.asLiveData().observe(viewLifecycleOwner, ::handleState)
        model.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)

        binding.btnDone.apply { debounceClick { model.submit() } }

        binding.tvUpload.apply {
            debounceClick(::checkStoragePermission)
        }

        // Each edit goes to the model, which enables Done only while the text is not empty.
        binding.etShareExperience.doAfterTextChanged { text ->
            model.updateText(text.toString())
        }

        lifecycleScope.launch {
            delay(150L)
            binding.etShareExperience.showKeyboard()
        }

        // A null list is skipped, so the current attachments stay as they are. The gallery hands
        // back the picked media, each kept as an attachment of its local path.
        setFragmentResultListener("gallery_result") { _, data ->
            data.getParcelableArrayList<ScaledLocalMedia>("OBJECT")?.let { media ->
                model.updateAttachments(media.map { Attachment(it.localAttachmentId.toString(), localPath = it.contentPath?.let(Uri::parse), type = "IMAGE") })
            }
        }

    }

    /**
     * Only the button flag is read here; placeName and imageCount are not used by this method.
     */
    private fun handleState(state: State) {
        binding.btnDone.isEnabled = state.isButtonEnable
    }

    private fun handleAction(action: Any?) {
        // Any other action is ignored. Each attachment becomes a ScaledLocalMedia again, and an id
        // that is null or not numeric turns into 0. Example: gallery id 42 became "42" on the way
        // in and goes back out as 42, while an id "abc" would go out as 0.
        if (action is FinishWithResult) {
            // The place profile posts the review from this result (StepResultListener kind 3).
            setFragmentResult("CREATE_REVIEW_KEY", bundleOf("TEXT" to action.blurb, "IMAGES" to
                ArrayList(action.images.map { ScaledLocalMedia(it.id?.toLongOrNull() ?: 0L, it.localPath?.toString()) })))
            dismiss()
        }
    }

    private fun checkStoragePermission() {
        showMediaPicker()
    }

    /**
     * The gallery opens in multi-select mode on the parent fragment manager with no back-stack
     * entry. The listener set in onViewCreated receives its picks.
     */
    fun showMediaPicker() {
        val params = GalleryParams(
            modeGallery = ItemType.MULTISELECT,
            analyticsSource = "create_review_screen"
        )
        val gallery = GalleryBottomSheet().apply {
            arguments = bundleOf("OBJECT" to params)
        }
        FragmentTransactions().show(gallery, parentFragmentManager, addToBackStack = false)
    }
}
