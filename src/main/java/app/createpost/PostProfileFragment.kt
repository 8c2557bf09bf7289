/*
 * Shows a single post and its replies in a ReviewView, with back and menu buttons above it. State
 * from ReplyViewModel flows into handleState, which rebinds the main post and the reply rows.
 * One-off actions go to handleAction, which opens the post menu or the reply dialog, posts a
 * result for the parent, closes the screen or shows an error. Results from those dialogs come back
 * through fragment-result listeners registered in onViewCreated and are handled by
 * PostProfileResultHandler. The click and result handlers both reach back into this fragment for
 * its viewModel, replyListener and parentFragmentManager.
 */
package app.createpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.binding.PostProfileBinding
import app.place.DeleteReviewConfirmationDialog
import com.steps.app.steps.v3.ui.model.post.Post
import com.skydoves.balloon.Balloon
import androidx.viewbinding.ViewBindings as ViewLookup
import app.dispatch2.ObserverHolder
import app.sheet2.ScreenName
import app.steps.core.PostActionHandler
import app.ui.util.ViewHelpers
import app.ui.fragment.PostMenuDialogFragment
import app.util5.AppUtils
import com.steps.app.steps.v3.ui.views.ReviewView

@ScreenName("PostProfileFragment")
class PostProfileFragment : BaseBindingFragment<PostProfileBinding>() {
    /**
     * viewModels() scopes the view model to this fragment, so its state and the work it observes
     * outlive configuration changes and view re-creation.
     */
    val viewModel: ReplyViewModel by viewModels()
    /**
     * The post chosen in its menu is deleted once confirmed (DELETE_REVIEW_KEY), as on the place profile.
     */
    val replyListener = PostActionHandler { post: Post ->
        DeleteReviewConfirmationDialog().apply { arguments = bundleOf("OBJECT_ID" to post.id) }
            .show(parentFragmentManager, DeleteReviewConfirmationDialog::class.simpleName)
    }
    val reviewListener = PostActionHandler(this, 20)
    // The tooltip ReviewView shows over the main post's review source icon.
    private val balloon by lazy { Balloon.Builder(requireContext()).build() }

    // Inflates the layout and binds the required views; throws if one of them is missing.
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PostProfileBinding {
        val view = inflater.inflate(2131558519, container, false)
        // missingId always holds the ID currently being looked up, so the exception names the
        // first absent view; for example, if the back frame is found but the menu frame is not,
        // the message names the menu frame's resource.
        var missingId = 2131362232
        val flBack = ViewLookup.findChildViewById<FrameLayout>(view, 2131362232)
        if (flBack != null) {
            missingId = 2131362244
            val flMenu = ViewLookup.findChildViewById<FrameLayout>(view, 2131362244)
            if (flMenu != null) {
                missingId = 2131362571
                // The scroll view and the text view are only checked for presence; the binding is
                // built from the back frame, the menu frame and the ReviewView.
                if (ViewLookup.findChildViewById<NestedScrollView>(view, 2131362571) != null) {
                    missingId = 2131363013
                    if (ViewLookup.findChildViewById<TextView>(view, 2131363013) != null) {
                        missingId = 2131363066
                        val reviewView = ViewLookup.findChildViewById<ReviewView>(view, 2131363066)
                        if (reviewView != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root fails here with a ClassCastException.
                            return PostProfileBinding(view as ConstraintLayout, flBack, flMenu, reviewView)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.reviewView.setReviewListener(reviewListener)

        // The kind argument selects the handler's branch: 0 pops the back stack, and 1 opens the
        // main post menu only when a main post is loaded.
        ViewHelpers.setOnDebouncedClickListener(binding.flBack, PostProfileClickHandler(this, 0))
        ViewHelpers.setOnDebouncedClickListener(binding.flMenu, PostProfileClickHandler(this, 1))

        // Each request key gets its own handler kind; DELETE_REVIEW_KEY uses 2, which falls into
        // the handler's delete-confirmation branch.
        AppUtils.listenFragmentResult(this, "REVIEW_REPLY_RESULT", PostProfileResultHandler(this, 0))
        AppUtils.listenFragmentResult(this, "POST_MENU_CLICKABLE_KEY", PostProfileResultHandler(this, 1))
        AppUtils.listenFragmentResult(this, "DELETE_REVIEW_KEY", PostProfileResultHandler(this, 2))

        // Observing through viewLifecycleOwner stops delivery when the view is destroyed and
        // subscribes again when it is re-created, so updates are tied to the current view.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ObserverHolder(14, ::handleState))
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ObserverHolder(14, ::handleAction))
    }

    private fun handleState(state: PostScreenState) {
        // With no binding, the state is skipped quietly instead of failing.
        val binding = binding ?: return
        // Passing balloon is the first read of the lazy property, so the tooltip is built with
        // requireContext only once a state is bound.
        binding.reviewView.bind(state.mainPost, false, balloon, true)
        // Reply rows and the loading placeholder row are shown under the main post.
        binding.reviewView.setReplies(state.replies)
    }

    private fun handleAction(action: PostProfileState) {
        // The menu and reply dialogs both receive their input under the "OBJECT" argument key.
        when (action) {
            is ShowMainPostMenuEffect -> PostMenuDialogFragment().apply {
                arguments = bundleOf("OBJECT" to action.post)
            }.show(parentFragmentManager, PostMenuDialogFragment::class.simpleName)
            is ShowReplyDialogEffect -> CreateReplyReviewDialog().apply {
                arguments = bundleOf("OBJECT" to action.params)
            }.show(parentFragmentManager, CreateReplyReviewDialog::class.simpleName)
            // The place profile reads this result to drop a deleted post or refresh its list.
            is ReturnResultEffect -> parentFragmentManager.setFragmentResult(
                "REPLIES_FRAGMENT_RESULT",
                bundleOf("OBJECT" to action.model),
            )
            is CloseScreenEffect -> closeFragment()
            is ErrorState -> showError(action.error)
        }
    }
}
