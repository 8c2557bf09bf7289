/*
 * Shows the invite-by-contacts screen. onStart checks the contacts permission: with it, the invite
 * view model loads the items; without it, placeholder contacts are shown under a blur, an
 * analytics event is logged and the permission dialog is shown once. onViewCreated wires clicks
 * and search text to the invite view model and observes its actions and state for the life of the
 * view. It also listens for the permission and chosen-number fragment results. Invites go through
 * a ShareViewModel scoped to the activity, and the blur uses RenderEffect on API 31 and above and
 * a RenderScript snapshot below it.
 */
package app.invite

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.accesspermission.AccessPermissionData
import app.accesspermission.AccessPermissionDialogNew
import app.analytics2.ContactsScreenShownLogger
import app.binding.InviteContactsBinding
import app.interop.SharedHelpers
import app.share2.InviteFriendsShareInfo
import app.share2.ShareViewModel
import app.sheet2.ScreenName
import app.ui.lambda.ContactsAdapter
import app.ui.util.setOnDebouncedClickListener
import app.util5.toast
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import effects.BlurEffects
import flows.collectErrors
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ScreenName(name = "InviteFriendsByContactsFragment")
class InviteFriendsByContactsFragment : BaseHiltBindingFragment<InviteContactsBinding>() {

    companion object {

        const val INITIAL_VALUE = 0

        /**
         * Draws clBlur into a new ARGB bitmap, painting its background first, or plain white when
         * it has none. It then blurs a copy with a RenderScript Gaussian and returns that copy. It
         * reads the view's width and height, so it must run after layout, because a zero size
         * makes Bitmap.createBitmap throw.
         */
        fun InviteFriendsByContactsFragment.blurBackground(): Bitmap {
            val viewGroup = binding.clBlur
            val bmp = Bitmap.createBitmap(viewGroup.width, viewGroup.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bmp)
            val bg = viewGroup.background
            if (bg != null) {
                bg.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            viewGroup.draw(canvas)
            val blurred = Bitmap.createBitmap(bmp)

            // 3. Create RenderScript and Allocations
            val rs = RenderScript.create(requireContext())
            val input = Allocation.createFromBitmap(rs, bmp)
            val output = Allocation.createFromBitmap(rs, blurred)

            // 4. Apply Gaussian blur
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            script.setRadius(20f)
            script.setInput(input)
            script.forEach(output)

            // 5. Copy result back into the blurred bitmap
            output.copyTo(blurred)
            // A fresh RenderScript context is created on every call, so its native resources are
            // freed here each time.
            input.destroy()
            output.destroy()
            script.destroy()
            rs.destroy()

            return blurred
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InviteContactsBinding {
        return InviteContactsBinding.inflate(inflater)
    }

    /**
     * Runs on every start, so returning from the permission prompt re-checks access and switches
     * between the real list and the blurred placeholder.
     */
    override fun onStart() {
        super.onStart()
        val permission = Manifest.permission.READ_CONTACTS
        val hasPermission = SharedHelpers.hasPermission(requireContext(), permission)
        applyBlur(!hasPermission)
        if (hasPermission) {

            inviteViewModel.initializeItems()
        } else {
            val viewModel = inviteViewModel
            val from = "doesNotHavePermission"
            viewModel.viewModelScope.launch {
                val context = viewModel.events
                val id = viewModel.mapId
                withContext(context.dispatcher) {
                    ContactsScreenShownLogger(from, 0, id, context).invoke()
                }
            }
            // Placeholder rows give the blurred area something to show while access is missing.
            contactsAdapter.submitList(InviteFriendContact.fakeContacts)
            val dialog = AccessPermissionDialogNew()
            dialog.arguments = bundleOf(
                "ACCESS_PERMISSION_DATA" to AccessPermissionData(
                    permission,
                    R.string.access_permission_dialog_description_new_contact,
                    R.string.message_allow_contact_rationale,
                )
            )
            // onStart can repeat while the dialog is still up, so the tag lookup keeps a second
            // copy from being added.
            if (parentFragmentManager.findFragmentByTag(AccessPermissionDialogNew::class.java.simpleName) == null) {
                dialog.show(
                    parentFragmentManager,
                    AccessPermissionDialogNew::class.java.simpleName
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnDebouncedClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.btnDone.setOnDebouncedClickListener {
            doneClicked()
        }
        binding.tvTitle.text = getString(R.string.invite_contacts_title)

        binding.tvSearch.setOnDebouncedClickListener {
            inviteViewModel.searchFriends()
        }
        binding.tvSearch.addTextChangedListener {
            inviteViewModel.friendSearchInpChanged(it.toString())
        }
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        (binding.rvContacts.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.rvContacts.adapter = contactsAdapter
        // Both streams are observed against the view lifecycle, so delivery stops when the view is
        // destroyed.
        inviteViewModel.actions
            .asLiveData()
            .observe(viewLifecycleOwner, ::handleAction)
        inviteViewModel.state
            .asLiveData()
            .observe(viewLifecycleOwner, ::handleState)
        contactsViewModel.inviteFriendsEvents.collectErrors(viewLifecycleOwner, handler = ::friendsEventsHandler)
        // When the permission dialog reports it was dismissed, the activity requests
        // READ_CONTACTS, and a permanent denial is passed on to the view model.
        setFragmentResultListener("ACCESS_PERMISSION_REQUEST") { _: String, result: Bundle ->
            if (result.getBoolean(PermissionsBottomSheetDialog.IS_DISMISSED_KEY)) {
                (requireActivity() as PermissionGate).requestPermission(Manifest.permission.READ_CONTACTS) {
                    if (it.permanentlyDenied) {
                        inviteViewModel.reactOnPermanentlyDenied()
                    }
                }
            }
        }
        setFragmentResultListener("CHOOSE_NUMBER_KEY") { _: String, result: Bundle ->
            val phoneNumber = result.getString(ChoosePhoneNumberBottomSheetDialog.IS_PHONE_NUMBER_KEY)
            // A result without a number throws IllegalArgumentException before any invite is sent.
            requireNotNull(phoneNumber)
            sendInvite(phoneNumber)
        }
        // The share text and caption are set on the activity-scoped share info before
        // fetchShareLink reads it.
        contactsViewModel.updateShareInfo(InviteFriendsShareInfo(getString(R.string.text_invite_friend_text)))
        contactsViewModel.shareInfo.caption = "share"
        contactsViewModel.fetchShareLink(fetchShareLinkData = contactsViewModel.shareInfo) {}

    }

    /**
     * Only ShowShareChooser is handled: banned users get the ban notice, and everyone else gets
     * the share sheet with the link and the promo carousel items.
     */
    private fun friendsEventsHandler(event: InviteFriendsEvents) {
        when (event) {
            is InviteFriendsEvents.ShowShareChooser -> {
                if (event.banned) {
                    SheetBanNotice().show(childFragmentManager, SheetBanNotice.TAG)
                } else {
                    val sheet = SheetShare()
                    sheet.arguments = bundleOf(
                        "link" to event.inviteLink,
                        "carouselItems" to event.promoItems
                    )
                    sheet.show(childFragmentManager, SheetShare.CONTACTS_SHEET_SHARING_TAG)
                }
            }

            else -> Unit
        }
    }

    /**
     * ShareNumberClick invites one number directly, ShareBottomSheetClick opens the share sheet
     * with all the numbers, and Error shows a generic toast; other actions are ignored.
     */
    private fun handleAction(event: InviteFriendsByContactsViewModel.Action) {
        when (event) {
            is ShareNumberClick -> {
                sendInvite(event.phone)
            }

            is ShareBottomSheetClick -> {
                val sheet = SheetShare()
                sheet.arguments = bundleOf("phones" to ArrayList(event.phones))
                sheet.show(childFragmentManager, SheetShare.CONTACTS_SHEET_SHARING_TAG)
            }

            is Error -> {
                toast(requireContext(), R.string.invalid_invite_message_toast)
            }

            else -> Unit
        }
    }

    /**
     * Both the Done button and a phone selected in the adapter end here.
     */
    private fun doneClicked() {
        inviteViewModel.getSharableInfo()
    }

    /**
     * Only the list is applied here; isButtonEnabled is not read.
     */
    private fun handleState(state: State) {
        contactsAdapter.submitList(state.data)
    }

    private fun sendInvite(phoneNumber: String) {
        contactsViewModel.shareToPhone(phoneNumber)
    }

    /**
     * On API 31 and above, the blur is a RenderEffect on clBlur, and null removes it. Below that,
     * a blurred snapshot goes into ivBlurFallback once clBlur has been laid out, since
     * blurBackground needs its real size.
     */
    private fun applyBlur(shouldBlur: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurEffect: RenderEffect? =
                if (shouldBlur) {
                    BlurEffects.createBlurEffect(Shader.TileMode.MIRROR)
                } else {
                    null
                }
            binding.clBlur.setRenderEffect(blurEffect)
        } else {
            // Fallback: RenderEffect is unavailable, so a blurred snapshot is shown instead
            lifecycleScope.launch {
                binding.clBlur.doOnLayout {
                    binding.ivBlurFallback.setImageBitmap(if (shouldBlur) blurBackground() else null)
                }
            }
        }
    }

    /**
     * The invite view model lives with this fragment, while the share view model is shared with
     * the activity.
     */
    private val inviteViewModel: InviteFriendsByContactsViewModel by viewModels()
    private val contactsViewModel: ShareViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Built on first use in onViewCreated.
     */
    private val contactsAdapter by lazy {
        ContactsAdapter(ContactsAdapter.Owner.CONTACTS_SCREEN, onPhoneSelected = {
            doneClicked()
        })
    }
}
