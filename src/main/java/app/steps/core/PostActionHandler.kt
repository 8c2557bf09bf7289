/*
 * Forwards review-list callbacks (user taps, post menu, reload, reply, paging, post results) to
 * whatever object is stored in target, casting it to the type each callback needs. Most callbacks
 * expect a PostProfileFragment and work through its parentFragmentManager or its viewModel. The
 * dependency component built in get() instead expects target to be a BaseApplication, so one
 * instance serves only the callbacks that match its target.
 */
package app.steps.core

import app.allocation.Allocator
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import app.di2.AppComponent2
import app.di2.BaseApplication
import base.Navigator
import com.steps.app.steps.v3.ui.model.post.Post
import app.module.AppModule
import java.util.HashMap
import app.util2.ProfileStyleHelper
import app.mapupdate.ReviewListener
import app.context.ContextModule
import app.ui.fragment.PostListener
import app.ui.fragment.PostMenuDialogFragment
import app.createpost.PostProfileFragment
import app.createpost.PostScreenState
import app.createpost.ReplyOptions
import app.createpost.ShowReplyDialogEffect
import app.media2.FormatRouter
import app.client.ClientSettings
import app.userprofile.dialog.UserSliderDialog as UserProfileFragment
import app.userprofile.dialog.UserParams as UserProfileParams

/**
 * The flag parameter is not stored, and type only reaches when blocks whose sole branch is else.
 */
open class PostActionHandler(@JvmField val type: Int, flag: Boolean) :
    ReviewListener,
    dagger.hilt.android.internal.managers.ComponentSupplier {

    /**
     * Its runtime class must match the cast in whichever method is called, e.g. PostProfileFragment
     * for onReload and a PostListener for handlePostResult.
     */
    @JvmField
    var target: Any? = null

    /**
     * The primary constructor runs first, so target is still null until this body sets it.
     */
    constructor(target: Any?, type: Int) : this(type, false) {
        this.target = target
    }

    /**
     * A PostListener target fixes type at 22.
     */
    constructor(target: PostListener) : this(type = 22, false) {
        this.target = target
    }

    private fun noOp() {}

    /**
     * Each call to get() builds a new AppComponent2, because createAppComponent caches nothing.
     */
    override fun get(): Any = createAppComponent()

    fun createAppComponent(): AppComponent2 {
        // This throws ClassCastException unless target is a BaseApplication.
        val baseApplication = target as BaseApplication
        val clientSettings = ClientSettings(baseApplication, false)
        return AppComponent2(
            AppModule(),
            clientSettings,
            ContextModule(19),Allocator(20),
            FormatRouter(18),
            ProfileStyleHelper(18),
            ContextModule(23),
            AppModule(),
            FormatRouter(20), ContextModule(20), AppModule()
        )
    }

    fun handlePostResult(parameters: Bundle) {
        // This returns quietly when "OBJECT" is missing or is not a Post.
        val post = parameters.getParcelable<Parcelable>("OBJECT") as? Post ?: return

        // getInt gives 0 for a missing key, so only an explicit 17 reaches the listener.
        if (parameters.getInt("PRIMITIVE") == 17) {
            (target as PostListener).onPostSelected(post)
        }
    }

    override fun onUserClick(userId: String) {
        // The profile dialog opens over PostProfileFragment.
        when (type) {
            else -> {
                // The dialog goes on the parent fragment manager, so it is not tied to the
                // fragment's own child manager.
                val fragmentManager = (target as PostProfileFragment).parentFragmentManager

                val dialog = UserProfileFragment()

                // The params go under "OBJECT", the same key handlePostResult reads back.
                dialog.arguments = bundleOf(
                    "OBJECT" to UserProfileParams(
                        userId,
                        "placeProfile",
                        true
                    )
                )

                Navigator().showDialog(dialog, fragmentManager)
            }
        }
    }

    override fun onPostMenuClick(post: Post) {
        when (type) {
            else -> {
                val fragmentManager = (target as PostProfileFragment).parentFragmentManager

                val dialog = PostMenuDialogFragment()

                dialog.arguments = bundleOf(
                    "OBJECT" to post
                )

                // The simple class name is used as the fragment tag.
                dialog.show(fragmentManager, PostMenuDialogFragment::class.simpleName)
            }
        }
    }

    override fun onReload() {
        when (type) {
            else -> {
                val viewModel = (target as PostProfileFragment).viewModel
                // collectReviewEvents is wrapped in a lambda and passed along with the view
                // model's scope, so it does not run inline here.
                Xe.I_2.t(
                    viewModel.viewModelScope,
                    null,
                    null,
                    { viewModel.collectReviewEvents() }, 3
                )
            }
        }
    }

    /**
     * The post passed in is ignored: the reply goes to mainPost from the screen state, and nothing
     * happens while that is null.
     */
    override fun onReplyClick(post: Post) {
        when (type) {
            else -> {
                val viewModel = (target as PostProfileFragment).viewModel
                // The cast throws if currentState is not a PostScreenState.
                val replyStep = (viewModel.currentState as PostScreenState).mainPost ?: return

                // The dialog gets the main post's creator display name and its id.
                val options = ReplyOptions(
                    replyStep.creatorPreview.displayName,
                    replyStep.id
                )

                viewModel.sendAction(ShowReplyDialogEffect(options))
            }
        }
    }

    override fun onLoadMore() {
        when (type) {
            else -> {
                val viewModel = (target as PostProfileFragment).viewModel
                // A null or empty cursor means there is no further page; for example, "" returns
                // here before the loading row is added.
                val cursor = viewModel.cursor ?: return

                if (cursor.isEmpty()) {
                    return
                }

                // The cursor is sent as the only request parameter.
                val params = HashMap<String, String>()
                params["cursor"] = cursor

                // The loading row is added before the loader coroutine starts.
                viewModel.addLoadingItem()

                Xe.I_2.t(
                    viewModel.viewModelScope,
                    null,
                    null,
                    { viewModel.loadReplies(params) }, 3
                )
            }
        }
    }
}
