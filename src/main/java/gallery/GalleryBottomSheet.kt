/*
 * Hosts a bottom-sheet image picker: on every resume it checks the media-read permission and, if
 * granted, asks the view model to load images. The view model's state and action flows are
 * rendered by handleState and handleAction. Button clicks are routed to GalleryClickAction by
 * index, and zoom, drag and matrix changes of the preview go to GalleryPhotoListener. Results from
 * other screens come back through two fragment-result listeners registered in onViewCreated. The
 * UI helpers use binding!!, so they only work while the view exists; handleState is the exception
 * and returns when there is no view.
 */
package gallery

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.widget.Toast
import androidx.core.os.bundleOf
import app.image.loadImage
import app.ui.anim.GlideResourceImage
import com.bumptech.glide.request.RequestOptions
import gallery.folders.GalleryFolderBottomSheet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GalleryBinding
import androidx.core.content.ContextCompat as ContextColors
import app.dispatch2.ObserverHolder
import app.interop.SharedHelpers
import app.map.scene.EventHandlerAdapter
import app.jalvaria.MixedTaskAdapter
import app.permission.CameraOrNotificationPermission
import app.sheet2.ScreenName
import app.transform.VersionUtils
import app.ui.util.setOnDebouncedClickListener
import app.util5.AppUtils
import com.steps.app.steps.R
import gallery.ui.MultiTypeAdapter
import gallery.ui.SpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ScreenName(name = "GalleryBottomSheet")
class GalleryBottomSheet : InjectableFragment<GalleryBinding>() {

    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes;
     * GalleryClickAction and GalleryPhotoListener reach it through getViewModel.
     */
    internal val viewModel by viewModels<GalleryViewModel>()

    /**
     * Created in onCreate, before any view exists, so the same adapter is reattached to rvGallery
     * each time the view is recreated.
     */
    var adapter: MultiTypeAdapter? = null

    /**
     * Used only by the camera button (the default branch of GalleryClickAction) to request its
     * permission.
     */
    val layoutHelper: CameraOrNotificationPermission = CameraOrNotificationPermission(0)

    @Inject
    lateinit var versionUtils: VersionUtils

    override fun setupDialog(dialog: Dialog) {
        // Dragging is turned off so that pinch and pan gestures on the preview are not taken as a
        // swipe to close the sheet; bottomSheetBehavior must already be set here or the !! throws.
        bottomSheetBehavior!!.isDraggable = false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GalleryBinding {
        return GalleryBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MultiTypeAdapter(MixedTaskAdapter(this, 18))

        val screenRect = SharedHelpers.getScreenBounds(requireContext())
        val screenWidth = screenRect.width()
    }

    override fun onResume() {
        super.onResume()

        // Since Android 13 (Tiramisu), images need READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE. GalleryClickAction chooses the same permission.
        val permission = if (versionUtils.isAtLeastTiramisu()) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // Checked on every resume, so a grant or revoke made in system settings while the sheet
        // was in the background shows up when the user returns.
        val hasPermission = ContextColors.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

        updatePermissionView(hasPermission)
        if (hasPermission) {
            getViewModel().let { viewModel ->
                viewModel.viewModelScope.launch {
                    viewModel.loadImages()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flows are turned into LiveData bound to viewLifecycleOwner, so handleAction and
        // handleState run only while the view is started and stop when it is destroyed.
        getViewModel().actionFlow()
            .asLiveData()
            .observe(viewLifecycleOwner, ObserverHolder(9, EventHandlerAdapter(1, this, GalleryBottomSheet::class.java, "handleAction", "handleAction(Lcom/steps/app/steps/v3/ui/scenes/gallery/GalleryViewModel\$Action;)V", 0, 14)))
        getViewModel().stateFlow()
            .asLiveData()
            .observe(viewLifecycleOwner, ObserverHolder(9, EventHandlerAdapter(1, this, GalleryBottomSheet::class.java, "handleState", "handleState(Lcom/steps/app/steps/v3/ui/scenes/gallery/GalleryViewModel\$State;)V", 0, 15)))

        binding!!.photoView.apply {
            // Zoom is kept between 1x and 4x; at exactly 1x GalleryPhotoListener sends an identity
            // matrix to the view model.
            minimumScale = 1.0f
            maximumScale = 4.0f
        }
        // One listener per event type: each pinch or drag flashes the grid, and each matrix change
        // pushes the current transform to the view model.
        binding!!.photoView.setOnScaleChangeListener(GalleryPhotoListener(this))
        binding!!.photoView.setOnViewDragListener(GalleryPhotoListener(this))
        binding!!.photoView.setOnMatrixChangeListener(GalleryPhotoListener(this))

        // The integer picks the branch in GalleryClickAction: 0 requests media permission, 1
        // closes, 2 returns the selection, 3 opens the folder list, and any other value (4 here)
        // requests camera permission.
        binding!!.btnPhotoAccess.setOnDebouncedClickListener(
            onClick = GalleryClickAction(this, 0)
        )

        binding!!.tvCancel.setOnDebouncedClickListener(
            onClick = GalleryClickAction(this, 1)
        )

        binding!!.tvDone.setOnDebouncedClickListener(
            onClick = GalleryClickAction(this, 2)
        )

        binding!!.tvSelectedFolder.setOnDebouncedClickListener(
            onClick = GalleryClickAction(this, 3)
        )

        binding!!.ibCamera.setOnDebouncedClickListener(
            onClick = GalleryClickAction(this, 4)
        )

        val layoutManager = GridLayoutManager(requireContext(), 4)

        binding!!.rvGallery.apply {
            this.layoutManager = layoutManager
            adapter = this@GalleryBottomSheet.adapter
            val itemDecoration = SpacingItemDecoration(0)
            addItemDecoration(itemDecoration)
        }

        // Hidden until the first state arrives, because a zero count or limit always hides the
        // counter.
        updateCounter(selected = 0, maxImages = 0, showCounter = false)

        // PreferencesLock handles both results, and its index (0 or 1) tells the FOLDER key from
        // the capture_image_request key.
        AppUtils.listenFragmentResult(this, "FOLDER", PreferencesLock(this, 0))
        AppUtils.listenFragmentResult(this, "capture_image_request", PreferencesLock(this, 1));
    }

    fun getViewModel() = viewModel

    fun updatePermissionView(hasPermission: Boolean) {
        binding!!.cNoPermissionContainer.isVisible = !hasPermission
    }

    /**
     * Shows the grid, then hides it 1.5 s later in viewLifecycleOwner's scope, so a pending hide
     * is cancelled with the view. Earlier timers are not cancelled, so the oldest one can hide the
     * grid until the next gesture event shows it again.
     */
    fun showGridLines() {
        binding!!.groupGridLines.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1500)
            binding!!.groupGridLines.isVisible = false
        }
    }

    fun updateCounter(selected: Int, maxImages: Int, showCounter: Boolean) {
        // Example: selected = 2, maxImages = 3 and showCounter = true shows the counter; selected
        // = 0 hides it even in multiselect mode. The text is set either way.
        val isVisible = showCounter && selected != 0 && maxImages != 0
        binding!!.tvGalleryPreviewCounter.isVisible = isVisible
        binding!!.tvGalleryPreviewCounter.text = getString(R.string.lbl_selected_max_images, selected, maxImages)
    }

    /** Shows [state]: the folder's images, its title, the Done button, the counter and the preview. */
    fun handleState(state: State) {
        // Unlike the other helpers, a missing view ends the call quietly instead of throwing.
        val binding = binding ?: return
        // After the list is committed, notifyDataSetChanged redraws every cell, including those
        // the diff judged unchanged.
        adapter?.submitList(state.images) { adapter?.notifyDataSetChanged() }
        binding.tvSelectedFolder.text = state.folderTitle
        binding.tvDone.isEnabled = state.doneEnable
        // The count comes from the view model's selectedMedia, not from state, and the counter can
        // only show in MULTISELECT mode.
        updateCounter(getViewModel().selectedMedia.size, state.params.maximumImages, state.params.modeGallery == ItemType.MULTISELECT)
        // A null path leaves the previous preview in place; otherwise the image is loaded
        // center-cropped.
        state.selectedImage.path?.let { binding.photoView.loadImage(GlideResourceImage("", Uri.parse(it)), RequestOptions().centerCrop()) }
    }

    /** Handles [event]: lists the folders, hands the picked images back, or shows an error or the limit. */
    fun handleAction(event: ScreenEvent) {
        when (event) {
            is OpenFoldersScreen -> GalleryFolderBottomSheet().apply {
                // The folders are copied into an ArrayList because bundleOf accepts that concrete
                // list type.
                arguments = bundleOf("folders" to ArrayList(event.folders))
            }.show(parentFragmentManager, GalleryFolderBottomSheet::class.simpleName)
            is SendResult -> {
                // Posted before dismiss(), while this sheet is still attached to
                // parentFragmentManager.
                parentFragmentManager.setFragmentResult("gallery_result", bundleOf(RESULT_KEY_GALLERY_RESULT to ArrayList(event.result)))
                dismiss()
            }
            is Error -> showDialogError(event.error)
            is ShowLimitError -> Toast.makeText(requireContext(), getString(R.string.gallery_max_images, getViewModel().params.maximumImages), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /** The key of the picked images in the "gallery_result" bundle. */
        const val RESULT_KEY_GALLERY_RESULT = "OBJECT"
    }
}
