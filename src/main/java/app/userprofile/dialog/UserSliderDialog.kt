/*
 * Shows a user's profile in a swipe-dismissible fragment that observes its view model's state and
 * one-off actions. A state with a profile replaces the loading shimmer and sets the main button to
 * edit, follow or followed. Clicks turn into actions and analytics calls: following toggles the
 * profile at once and enqueues background work, while sharing routes through an action to the
 * share view model and a system chooser. Editing dismisses this dialog and puts an EventFragment
 * in place.
 */
package app.userprofile.dialog

import app.analytics2.UserFollowedEvent
import app.analytics2.UserUnfollowedEvent
import app.binding.ProfileBinding
import app.onboarding.EventFragment
import app.share2.ShareStage
import app.share2.ShareViewModel
import app.share2.UserShareInfo
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import app.util.AppUtils
import app.userprofile.dialog.UserProfileViewModel as UserSliderViewModel
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.workerArgs.FollowUserParams
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@ScreenName("UserSliderDialog")
class UserSliderDialog() : BindingFragment<ProfileBinding>() {
	private val viewModel : UserSliderViewModel by viewModels()
	/**
	 * Scoped to this fragment through viewModels(); it fetches the shared user's link.
	 */
	private val shareViewModel : ShareViewModel by viewModels()
	override val allowsSwipeToDismiss : Boolean
		get() = true

	override fun createBinding(inflater : LayoutInflater, container : ViewGroup?) : ProfileBinding {
		return ProfileBinding.inflate(inflater)
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		/* State observation */
		viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)
		// Both observers are bound to the view lifecycle, so updates only reach this fragment
		// while its view exists.
		viewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)

		/* Click listeners */
		binding.mbFollowOrEdit.setOnDebouncedClickListener {
			// Clicks do nothing until a profile has loaded; the button's role is read from the
			// current state at click time.
			viewModel.state.value.userProfile?.let { up ->
				if (up.isSelf) {
					// ── Edit Profile flow ──────────────────────────────────────────────
					viewModel.sendAction(EditProfile(up.id))

					viewModel.viewModelScope.launch { viewModel.trackEditProfileClick(up) }
				} else {
					// Follow / unfollow flow
					if (!up.isFollowing) {
						// Both follow events describe the profile as it was before the toggle, and
						// use an empty source when navArgs is null.
						viewModel.viewModelScope.launch {
							val analytics = viewModel.analytics
							withContext(analytics.dispatcher) {
								UserFollowedEvent(
								  followedId = up.id,
								  followedName = up.displayName,
								  source = viewModel.navArgs?.sourceScreen ?: "",
								  followersCount = up.followersCount,
								  followingCount = up.followingsCount,
								  recommendations = up.recommendationCount,
								  hasImage = !up.image.isEmpty(),
								  hasDescription = !up.description.isEmpty()
								).emit()
							}
						}
					}
					else {
						viewModel.viewModelScope.launch {
							UserUnfollowedEvent(
							  unfollowedId = up.id,
							  unfollowedName = up.displayName,
							  source = viewModel.navArgs?.sourceScreen ?: "",
							  followersCount = up.followersCount,
							  followingCount = up.followingsCount,
							  recommendations = up.recommendationCount,
							  hasImage = !up.image.isEmpty(),
							  hasDescription = !up.description.isEmpty()
							).emit()
						}
					}

					// The new value inverts the current one: a followed user (true) becomes false,
					// an unfollow.
					val isFollowing = !up.isFollowing
					val request = AppUtils.enqueueFollowUser(
					  worker = viewModel.workManager,
					  json = viewModel.json,
					  params = FollowUserParams(up.id, isFollowing)
					)
					// The profile and state show the new follow state at once, without waiting for
					// the enqueued work; observeFollowWork then tracks that request. A copy, as the
					// state only tells a profile that differs from the one it holds.
					viewModel.updateState { copy(userProfile = up.copy(isFollowing = isFollowing)) }
					viewModel.viewModelScope.launch {
						// The pre-toggle profile is passed along with the new follow value.
						viewModel.observeFollowWork(request, up, isFollowing)
					}
				}
			}
		}

		binding.mbShare.setOnDebouncedClickListener {
			viewModel.state.value.userProfile?.let { up ->
				val shareInfo = UserShareInfo(
				  up.id,
				  up.shareLink,
				  viewModel.appContext.getString(R.string.share_user_message),
				  "USER_PROFILE",
				  ShareStage.USER_PROFILE,
				  null
				)
				// Sharing goes out as an action so handleAction, not the click handler, starts the
				// share flow.
				viewModel.sendAction(ShareUser(shareInfo))
				viewModel.viewModelScope.launch { viewModel.trackShareUser(up) }
			}
		}
		binding.tvUserBioEmpty.setOnDebouncedClickListener {
			dismissAndShowSheet()
		}
		// The shimmer stays until handleState receives a non-null profile.
		setLoading(true)
	}

	/**
	 * Shows the loaded profile: the shimmer gives way to the content, the button reads edit profile
	 * on one's own profile and follow or followed on another's, and one's own empty bio shows its
	 * prompt.
	 */
	private fun handleState(state : State) {
		// A null profile leaves the loading shimmer in place.
		val up = state.userProfile ?: return
		setLoading(false)
		// The empty-bio prompt appears only on one's own profile with an empty description.
		binding.tvUserBioEmpty.isVisible = up.isSelf && up.description.isEmpty()
		// isSelf is checked first, so one's own profile shows edit profile whatever isFollowing
		// holds.
		when {
			up.isSelf -> updateFollowButton(R.color.white, R.color.black, R.string.edit_profile)
			up.isFollowing -> updateFollowButton(R.color.white, R.color.black, R.string.explore_followed)
			else -> updateFollowButton(R.color.colorPrimary, R.color.white, R.string.profile_follow)
		}
	}

	/**
	 * An error shows the error label; editing opens the profile editor; sharing hands the user's
	 * share info to the share view model, whose fetched link goes out through the chooser.
	 */
	private fun handleAction(action : UserSliderViewModel.Action) {
		when (action) {
			is Error -> setErrorState(true)
			is EditProfile -> dismissAndShowSheet()
			is ShareUser -> {
				shareViewModel.updateShareInfo(action.shareObject)
				// The shared text is the message body, a newline, then the fetched link.
				shareViewModel.fetchShareLink(action.shareObject) { link ->
					startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
						.putExtra(Intent.EXTRA_TEXT, action.shareObject.messageBody + "\n" + link), null))
				}
			}
			else -> Unit
		}
	}

	private fun updateFollowButton(
	  @ColorRes colorRes : Int,
	  @ColorRes textColorRes : Int,
	  @StringRes textRes : Int
	) = with(binding) {
		mbFollowOrEdit.backgroundTintList = ContextCompat.getColorStateList(requireContext(), colorRes)
		mbFollowOrEdit.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
		mbFollowOrEdit.text = getString(textRes)
	}

	private fun dismissAndShowSheet() {
		val parentFragment = this.parentFragment
		val container = this.activity
		var parentFragmentManager = parentFragment?.parentFragmentManager
		// Uses the parent fragment's manager when this dialog is nested; otherwise the activity's
		// supportFragmentManager, falling back to this fragment's own parentFragmentManager.
		val fm = if (parentFragment != null && parentFragmentManager != null) parentFragmentManager
		else (container?.supportFragmentManager ?: this.parentFragmentManager)
		// The manager is picked before dismiss(), so the lookup uses the fragment's attachment
		// before dismissal.
		dismiss()
		activityFragment.replaceFragmentWithDefaults(EventFragment(), fm)
	}

	private fun setErrorState(enabled : Boolean) = with(binding.progressText) {
		// The label text is set to the error string even when the error view is being hidden.
		root.isVisible = enabled
		labelView.text = getString(R.string.error)
		if (enabled) includeView.show()
		else includeView.hide()
	}

	private fun setLoading(isLoading : Boolean) = with(binding) {
		// Content and shimmer swap visibility, and the shimmer animation runs only while it is
		// shown.
		when (isLoading) {
			true -> {
				gAll.isGone = true
				shimmerLayout.root.isVisible = true
				shimmerLayout.root.startShimmer()
			}

			else -> {
				shimmerLayout.root.isGone = true
				shimmerLayout.root.stopShimmer()
				gAll.isVisible = true
			}
		}
	}
}
