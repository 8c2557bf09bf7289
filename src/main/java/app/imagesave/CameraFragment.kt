/*
 * A full-screen, non-hideable camera bottom sheet that shows a CameraX preview, takes a photo,
 * shows it for review and hands it back to the parent fragment manager. onViewCreated gets the
 * camera provider, subscribes to the view model's state flow, and sets up the camera and controls
 * once camera permission is held, either when the preview has been laid out or when a grant
 * arrives. bindCamera builds a Preview and an ImageCapture use case sized from the screen and
 * preview, then rebinds both to the view lifecycle. The control handlers change the lens and flash
 * fields, then rebind or update the capture use case. The view model's CameraAction values drive
 * the sheet into review mode or make it post the result and close.
 */
package app.imagesave

import app.sheet2.ScreenName
import capture.CameraStateListener
import app.binding.CameraFragmentBinding
import errors.report
import app.location.LocationManager
import app.permission.CameraOrNotificationPermission
import utils.getScreenBounds
import utils.hasPermission
import app.ui.util.setOnDebouncedClickListener

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ScreenName("ExampleCameraFragment")
class CameraFragment :
    BaseHiltFragment<CameraFragmentBinding>() {

    private val viewModel by viewModels<ImageSaveViewModel>()

    @Inject lateinit var imageSaver: LocationManager

    private var useCaseGroup: ImageCapture? = null
    /**
     * Set once in onViewCreated. bindCamera throws if it is still null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * The Preview use case. Its surface provider is attached to the preview view only after
     * binding succeeds.
     */
    private var imageCapture: Preview? = null

    var deviceOrientation = 0

    // Lens facing of the bound camera
    private var lightEnabled = CameraSelector.LENS_FACING_BACK
    /**
     * Applied to each newly built capture use case and pushed into the current one when the flash
     * button changes it.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF

    /**
     * Lazy, so requireContext runs on first use. onDestroy's disable creates the listener if no
     * picture was ever taken.
     */
    private val orientationListener by lazy {
        OrientationListener(this, requireContext())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CameraFragmentBinding =
        CameraFragmentBinding.inflate(inflater, container, false)

    override fun isFullScreen(): Boolean = true
    /**
     * Not hideable, so the sheet cannot be swiped away; it closes only through dismiss.
     */
    override fun setupDialog(dialog: Dialog) { bottomSheetBehavior?.isHideable = false }
    override fun keepsScreenOn(): Boolean = true

    private val permissions = CameraOrNotificationPermission(0)

    override fun onDestroy() {
        super.onDestroy()
        orientationListener.disable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // get() blocks the main thread until the provider future completes.
        cameraProvider = ProcessCameraProvider.getInstance(requireContext()).get()

        // Converted to LiveData so updates are only delivered while the view lifecycle is active.
        viewModel.stateFlow().asLiveData().observe(viewLifecycleOwner, ::handleAction)

        val hasCameraPermission = requireContext().hasPermission(Manifest.permission.CAMERA)
        // A grant runs the same three setup steps as the posted block below. A refusal or null
        // result pops the activity's back stack.
        if (!hasCameraPermission) permissions.requestPermission(this) { granted ->
            if (granted != null && granted.isGranted()) {
                bindCamera(lightEnabled)
                bindControls()
                setPreviewAspect(false)
            } else {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Posting waits until the preview is attached and measured, so bindCamera can read its
        // display rotation and height.
        binding!!.preview.post {
            if (hasCameraPermission) {
                bindCamera(lightEnabled)
                bindControls()
                setPreviewAspect(false)
            }
        }

        binding!!.ivClose.setOnDebouncedClickListener { dismiss() }

        binding!!.preview.previewStreamState.observe(viewLifecycleOwner, {})
    }

    /**
     * ShowCapturedImage switches to review mode and hides the flash control. FinishWithResult
     * sends the photo as the "capture_image_request" result and closes the sheet.
     */
    private fun handleAction(action: CameraAction) {
        when (action) {
            is ShowCapturedImage -> binding!!.apply {
                btnConfirm.setImageURI(action.image)
                groupTakePicture.isGone = true
                ivLight.isGone = true
                setPreviewAspect(false)
                groupPictureOverview.isVisible = true
            }
            is FinishWithResult -> {
                // The gallery that opened the camera hears of the photo and reloads its images.
                parentFragmentManager.setFragmentResult("capture_image_request", bundleOf("OBJECT" to action.image))
                dismiss()
            }
        }
    }

    private fun bindCamera(cameraFacingBack: Int) {
        val rect = requireContext().getScreenBounds()
        val rotation = binding!!.preview.display.rotation

        // The local copy shadows the field, so the value is smart-cast to non-null below.
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector = CameraSelector.Builder().requireLensFacing(cameraFacingBack).build()

        // For a 1080-pixel-wide screen and a 1350-pixel-high preview, both use cases ask for
        // 1080x1350. FALLBACK_RULE_NONE means the strategy picks no nearby size when that one is
        // unavailable.
        imageCapture =
            Preview.Builder()
                .also {
                    // Set aspect ratio of preview feed
                    it.setResolutionSelector(ResolutionSelector.Builder()
                            .setResolutionStrategy(ResolutionStrategy(
                                Size(rect.width(), binding!!.preview.height),
                                ResolutionStrategy.FALLBACK_RULE_NONE
                            ))
                            .build())
                }
                .setTargetRotation(rotation)
                .build()

        // Uses the same size and rotation as the preview, so the saved frame matches what was
        // shown.
        useCaseGroup = ImageCapture.Builder().apply {
            setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            // Set aspect ratio of saved image
            setResolutionSelector(ResolutionSelector.Builder()
                .setResolutionStrategy(ResolutionStrategy(
                    Size(rect.width(), binding!!.preview.height),
                    ResolutionStrategy.FALLBACK_RULE_NONE
                ))
                .build())
            setTargetRotation(rotation)
            setFlashMode(flashMode)
        }.build()


        // Clears earlier bindings, so a lens switch does not leave old use cases attached. Binding
        // to viewLifecycleOwner stops the camera with the view. Any bind failure is reported and
        // leaves the preview without a surface.
        cameraProvider.unbindAll()
        try {
            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, imageCapture, useCaseGroup)
            imageCapture?.setSurfaceProvider(binding!!.preview.surfaceProvider)
        } catch (e: Exception) {
            errorManager.report(e)
        }
    }

    private fun bindControls() {
        binding!!.apply {
            ivRotate.setOnDebouncedClickListener {
                // The lens is fixed in the selector when the camera is bound, so switching needs a
                // full rebind. The flash button shows only for the back lens.
                lightEnabled =
                    if (lightEnabled == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
                    else CameraSelector.LENS_FACING_BACK
                ivLight.isGone = lightEnabled != CameraSelector.LENS_FACING_BACK
                bindCamera(lightEnabled)
            }

            ivLight.setOnDebouncedClickListener {
                // Each tap cycles the mode: OFF becomes ON, ON becomes AUTO, and AUTO (or anything
                // else) becomes OFF. The icon follows the new mode.
                flashMode = when (flashMode) {
                    ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON
                    ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_AUTO
                    else -> ImageCapture.FLASH_MODE_OFF
                }

                ivLight.setImageResource(
                    when (flashMode) {
                        ImageCapture.FLASH_MODE_ON -> app.imagesave.R.drawable.camera_ic_flash_on
                        ImageCapture.FLASH_MODE_AUTO -> app.imagesave.R.drawable.camera_ic_flash_auto
                        else -> app.imagesave.R.drawable.camera_ic_flash_off
                    }
                )

                // Updates the bound capture use case in place, with no rebind.
                useCaseGroup?.flashMode = flashMode
            }

            // Leaves review mode. It clears the shown photo and restores the capture controls. As
            // in the rotate handler, flash is shown only for the back lens.
            ivBackToCam.setOnDebouncedClickListener {
                btnConfirm.setImageDrawable(null)
                groupPictureOverview.isGone = true
                setPreviewAspect(false)
                groupTakePicture.isVisible = true

                ivLight.isVisible = lightEnabled == CameraSelector.LENS_FACING_BACK
            }

            // Runs in the view model's scope, so it outlives this view. FinishWithResult is sent
            // with the view model's imageUri only after savePhoto returns.
            btnSave.setOnDebouncedClickListener {
                viewModel.run {
                    viewModelScope.launch {
                        cameraRepository.savePhoto()
                        sendAction(FinishWithResult(imageUri))
                    }
                }
            }

            // Nothing is captured while no capture use case is bound. CameraStateListener is told
            // whether the back lens took the shot.
            ivTakePicture.setOnDebouncedClickListener {
                viewModel.captureImage()

                orientationListener.enable()

                val isBackLensFacing = lightEnabled == CameraSelector.LENS_FACING_BACK
                useCaseGroup?.apply {
                    takePicture(ContextCompat.getMainExecutor(requireContext()), CameraStateListener(this@CameraFragment, isBackLensFacing))
                }

                // A white overlay on the preview for 80 ms acts as a shutter flash.
                lifecycleScope.launch {
                    binding!!.preview.foreground = ColorDrawable(Color.WHITE)
                    delay(80)
                    binding!!.preview.foreground = null
                }
            }
        }
    }

    /**
     * Needs the preview's parent to be a ConstraintLayout, or the cast throws. true gives "4:5"
     * and false gives "5:4". Reassigning layoutParams makes the preview lay out again with the new
     * ratio.
     */
    private fun setPreviewAspect(isFrontLensFacing: Boolean) {
        binding!!.preview.layoutParams = (binding!!.preview.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio =
                if (isFrontLensFacing) "4:5"
                else "5:4"
        }
    }
}
