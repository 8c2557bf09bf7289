package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import gallery.GalleryBottomSheet
import gallery.GalleryParams
import gallery.ItemType
import app.onboarding.OnboardingPhotoRoute
import app.onboarding.OnboardingPhotoViewModel
import app.forgotpassword.ScreenEventHandler
import app.permission.MediaPermissionPrompt
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.ui.FragmentUtils
import app.ui.collectWithLifecycle
import app.util5.AppUtils
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia

@ScreenName(name = "ChangeUserAvatarFragment")
class ChangeUserAvatarFragment : InjectableFragmentB() {

    val viewModel by viewModels<OnboardingPhotoViewModel>()

    /** Asks for the media permission before the gallery opens (ScreenEventHandler kind 1). */
    val permissionPrompt = MediaPermissionPrompt()

    /**
     * Opens the gallery with avatars as the primary source under the edit_user_screen key, without
     * adding it to the back stack.
     */
    fun showEditUserScreen() {
        val fragmentManager = parentFragmentManager
        val params = GalleryParams(
            title = getString(R.string.profile_avatar_full_screen_title),
            modeGallery = ItemType.AVATAR,
            analyticsSource = "edit_user_screen"
        )
        FragmentTransactions().showFragment(
            GalleryBottomSheet().apply {
                arguments = bundleOf(
                    "OBJECT" to params
                )
            },
            fragmentManager,
            addToBackStack = false
        )
    }

    /**
     * The composed route opens the gallery, as the events collector in onViewCreated does for PickImage.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentUtils.composeView(
        this,
        content = {
            OnboardingPhotoRoute(
                onEvent = {
                    showEditUserScreen()
                },
                events = viewModel.actions,
                viewModel = viewModel
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's navigation effects (the gallery, the upload, the way home) go to
        // ScreenEventHandler kind 1; collection follows the view lifecycle.
        viewModel.actions.collectWithLifecycle(viewLifecycleOwner) {
            ScreenEventHandler(this, 1).emit(it)
        }

        // A result with no picked photo is ignored; otherwise the first one is submitted as the
        // new avatar.
        AppUtils.listenFragmentResult(this, "gallery_result") { _, result ->
            val galleryResult: ScaledLocalMedia? = BundleCompat.getParcelableArrayList(
                result,
                GalleryBottomSheet.RESULT_KEY_GALLERY_RESULT,
                ScaledLocalMedia::class.java
            )?.firstOrNull()
            galleryResult?.apply {
                viewModel.submitAvatar(this)
            }
        }
    }
}
