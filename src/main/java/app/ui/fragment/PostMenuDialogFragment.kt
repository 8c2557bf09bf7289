/*
 * Shows a menu in a dialog: it inflates a layout holding a RecyclerView and gives the dialog's
 * bottom-sheet frame a rounded-top background. When the view is created, it reads a Post from the
 * "OBJECT" argument, stores it on the PostState view model and asks the model to update its state.
 * It then observes the model's state and actions flows as LiveData tied to the view lifecycle,
 * sending states to initAdapter and actions to handleAction. The view model is built lazily
 * through viewModelDelegate, so the first read in onViewCreated creates it.
 */
package app.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.FrameRecyclerBinding
import app.dispatch2.ObserverHolder
import app.getstarted.ActionLambda
import app.imagesave.ViewModelStoreSupplier
import app.feedback.DefaultFactoryProvider
import app.feedback.FragmentViewModelSupplier
import app.map2.LazyOwnerProducer as LazyViewModelSupplier
import app.providers.ViewModelFactoryProvider
import app.explore.model.CallbackDispatcher as MethodReference
import app.sheet2.ScreenName
import com.steps.app.steps.v3.ui.model.post.Post
import com.steps.app.steps.R
import kotlinx.coroutines.CoroutineDispatcher
import app.callbacks.FragmentCallback
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

@ScreenName(name = "PostMenuDialogFragment")
class PostMenuDialogFragment() : InjectableFragment<FrameRecyclerBinding>() {
    val viewModelDelegate: ViewModelLazy<PostState>
    val viewModelFactory: ViewModelFactoryProvider

    init {
        // The owner supplier and the lazy store supplier feed both the ViewModelStore producer and
        // the CreationExtras producer, so both resolve the same owner. LazyThreadSafetyMode.NONE
        // does not lock, so the lazy value must first be read on one thread.
        val ownerSupplier = FragmentViewModelSupplier(this, 8)
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreSupplier(ownerSupplier, 7))
        viewModelDelegate = ViewModelLazy(
            PostState::class,
            LazyViewModelSupplier(lazyOwner, 10) as () -> ViewModelStore,
            DefaultFactoryProvider(this, lazyOwner, 5),
            LazyViewModelSupplier(lazyOwner, 11) as () -> CreationExtras
        )
        viewModelFactory = ViewModelFactoryProvider(this, 13)
    }

    /** The menu rows' listener: a tapped row closes the menu with its id (ItemClickListener). */
    val listener = FragmentCallback(this)

    /** The main dispatcher, which the Hilt base (InjectableFragment) sets on attach. */
    lateinit var application: CoroutineDispatcher

    /** The menu's view model (the post and its menu items), as the menu's item clicks read it. */
    val viewModel: PostState get() = viewModelDelegate.value

    /**
     * Inflates the layout without attaching it to group, then checks that both cl_container and
     * rv_menu exist. The binding keeps only the root FrameLayout and the RecyclerView;
     * cl_container is only checked for presence.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FrameRecyclerBinding {
        val view = inflater.inflate(R.layout.fragment_post_menu, group, false)
        var id = R.id.cl_container
        return if (ViewBindings.findChildViewById<View>(view, R.id.cl_container) != null) {
            // id is switched before the second lookup, so the error names rv_menu rather than
            // cl_container when only the recycler is missing.
            id = R.id.rv_menu
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_menu)
            if (recyclerView != null) {
                // The cast throws ClassCastException if the layout's root is not a FrameLayout.
                FrameRecyclerBinding(view as FrameLayout, recyclerView)
            } else {
                // A missing view throws NullPointerException carrying the resource name of the
                // missing id.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        } else {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * The cast throws if the dialog has no design_bottom_sheet view or if that view is not a
     * FrameLayout.
     */
    public override fun setupDialog(dialog: Dialog) {
        (dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout).setBackgroundResource(
            R.drawable.bg_cornered_top
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This first read of the delegate creates the view model; later reads return the same
        // instance.
        val value = viewModelDelegate.value
        val arguments = arguments
        var post: Post? = null
        var parcelable: Parcelable? = null
        // A missing "OBJECT" argument, or one that is not a Post, leaves post null, so the model
        // receives null instead of the code failing on a cast.
        val parcelable2 = if (arguments != null) {
            arguments.getParcelable<Parcelable>("OBJECT")
        } else null
        if (parcelable2 is Post) {
            parcelable = parcelable2
        }
        post = parcelable as Post?
        value.post = post
        // post is assigned first, so updateState runs with it already set.
        value.updateState(ActionLambda(value, 24))
        // asLiveData collects the flow only while the LiveData has an active observer.
        val stateLiveData = viewModelDelegate.value.state.asLiveData()
        val viewLifecycleOwner = viewLifecycleOwner
        val initAdapterRef = MethodReference(
            1, this, PostMenuDialogFragment::class.java, "initAdapter",
            "initAdapter(Lcom/steps/app/steps/v3/ui/scenes/post/postMenu/PostMenuViewModel\$State;)V", 0, 13
        )
        // Observing with viewLifecycleOwner delivers states only while the view is at least
        // started, and it drops the observer when the view is destroyed.
        stateLiveData.observe(viewLifecycleOwner, ObserverHolder(16, initAdapterRef))
        val actionLiveData = viewModelDelegate.value.actions.asLiveData()
        val viewLifecycleOwner1 = this.viewLifecycleOwner
        val handleActionRef = MethodReference(
            1, this, PostMenuDialogFragment::class.java, "handleAction",
            "handleAction(Lcom/steps/app/steps/v3/ui/scenes/post/postMenu/PostMenuViewModel\$Action;)V", 0, 14
        )
        // Actions are observed the same way as states and go to handleAction.
        actionLiveData.observe(viewLifecycleOwner1, ObserverHolder(16, handleActionRef))
    }
}
