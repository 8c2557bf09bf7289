/*
 * Runs the tags and ratings screen. It inflates and checks its layout, lays tags out in a wrapping
 * flex list, and sends button taps and back presses to TagsFragmentAction and TagsFragmentCallback
 * handlers. The view model drives the screen through three LiveData streams, observed for the
 * view's lifetime: the row list goes to the adapter, the screen model goes to updateState, and
 * one-off actions go to handleAction. Actions can open the tag form or the category sheet through
 * the activity's fragment host, show a toast, or close the screen. A finishing action first copies
 * the step id, work id and flag into savedArgs.
 */
package app.map

import android.os.Bundle
import androidx.activity.addCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.TagsAndRatingsBinding
import app.core.BundleUtils
import app.refs.BoundMethodReference
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.tags.CreateTagFragment
import app.tags.EditTagsArgs
import app.tags.EditableTag
import app.tags.EditCategoryFragment as EditTagsSheet
import app.tags.e1
import app.tags.f1
import app.tags.h1
import app.ui.util.setOnDebouncedClickListener
import r4.ViewFinder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import com.steps.app.steps.v3.ui.views.LoadingButton

@ScreenName(name = "TagsAndRatingsFragment")
class TagsAndRatingsFragment : BaseTagsFragment<TagsAndRatingsBinding>() {

    var pendingSave = false

    val viewModel: TagsRatingViewModel by viewModels()

    /**
     * Collects result values across calls; dispatchCompleteState merges into it rather than
     * replacing it.
     */
    val savedArgs = BundleUtils.newBundle()

    val fragmentCallback = TagsFragmentCallback(this)

    /**
     * The number passed with this selects the behaviour inside TagsFragmentListener; the three
     * listeners differ only by it.
     */
    val onTagClicked = TagsFragmentListener(this, 0)

    val onTagLongClicked = TagsFragmentListener(this, 1)

    val onTagUpdated = TagsFragmentListener(this, 2)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TagsAndRatingsBinding {
        // Passing the container with attachToRoot false gives the root layout params without
        // adding it to the container.
        val view = inflater.inflate(2131558513, container, false)
        // Id of the first required child that could not be found
        var missingId = 2131361902
        // Each required child is looked up in turn, and missingId is set before each lookup, so
        // the first absent child is the one reported. The barrier and the fragment container are
        // only checked for presence and are not kept in the binding.
        if (ViewFinder.findChildViewById<Barrier>(view, 2131361902) != null) {
            missingId = 2131361928
            val btnAddCategory = ViewFinder.findChildViewById<MaterialButton>(view, 2131361928)
            if (btnAddCategory != null) {
                missingId = 2131361935
                val btnDone = ViewFinder.findChildViewById<LoadingButton>(view, 2131361935)
                if (btnDone != null) {
                    missingId = 2131362051
                    val progressView = ViewFinder.findChildViewById<CircularGradientProgressView>(view, 2131362051)
                    if (progressView != null) {
                        missingId = 2131362082
                        if (ViewFinder.findChildViewById<FragmentContainerView>(view, 2131362082) != null) {
                            missingId = 2131362343
                            val ivBack = ViewFinder.findChildViewById<ImageView>(view, 2131362343)
                            if (ivBack != null) {
                                missingId = 2131362682
                                val flexTag = ViewFinder.findChildViewById<RecyclerView>(view, 2131362682)
                                if (flexTag != null) {
                                    missingId = 2131362884
                                    val textView1 = ViewFinder.findChildViewById<TextView>(view, 2131362884)
                                    if (textView1 != null) {
                                        missingId = 2131363013
                                        val textView2 = ViewFinder.findChildViewById<TextView>(view, 2131363013)
                                        if (textView2 != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws.
                                            return TagsAndRatingsBinding(
                                                view as ConstraintLayout, btnAddCategory, btnDone, progressView,
                                                ivBack, flexTag, textView1, textView2
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its resource name so the exception message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView
        binding!!.flexTag.apply {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                f1(0)
                h1(0)
                e1(0)
            }

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // The lazy adapter is created here on first access. Because it lives on the fragment,
            // it is reused when the view is recreated.
            adapter = tagAdapter as JourneyTagAdapter
        }

        // Setup click listeners
        binding!!.btnDone.setOnDebouncedClickListener(TagsFragmentAction(this, 0))
        binding!!.btnAddCategory.setOnDebouncedClickListener(TagsFragmentAction(this, 1))
        binding!!.ivBack.setOnDebouncedClickListener(TagsFragmentAction(this, 2))

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again when it is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = TagsFragmentCallback(this))

        // Observe ViewModel
        viewModel.events.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(
                0,
                BoundMethodReference(
                    1, this, TagsAndRatingsFragment::class.java, "handleData",
                    "handleData(Ljava/util/List;)V", 0, 28
                )
            )
        )
        // Observers bound to the view lifecycle get values only while the view is started and are
        // dropped with it, so recreation does not stack duplicates.
        viewModel.state.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(
                0,
                BoundMethodReference(
                    1, this, TagsAndRatingsFragment::class.java, "updateState",
                    "updateState(Lcom/steps/app/steps/v3/ui/scenes/tagsAndRate/RatingTagsModel;)V", 0, 29
                )
            )
        )
        // One-off actions from the view model are routed to handleAction.
        viewModel.eventChannel.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(
                0,
                ActionMethodReference(
                    1, this, TagsAndRatingsFragment::class.java, "handleAction",
                    "handleAction(Lcom/steps/app/steps/v3/ui/scenes/tagsAndRate/JourneyViewModel\$Action;)V", 0, 0
                )
            )
        )

        // Setup fragment result listener
        parentFragmentManager.setFragmentResultListener("CREATED_TAG_RESULT", this, TagsFragmentCallback(this))
    }

    /**
     * The initializer runs once, on first access, which happens when onViewCreated assigns the
     * adapter.
     */
    private val tagAdapter by lazy(TagsFragmentAction(this, 3))

    /**
     * Reached from FinishWithResult, where the flag is the action's suggested value.
     */
    fun dispatchCompleteState(stepId: String?, workId: String?, flag: Boolean) {
        val bundle = BundleUtils.bundleOf(
            "step_id" to stepId,
            "work_id" to workId,
            "BOOLEAN" to flag
        )
        // Merging keeps any keys already in savedArgs; new values overwrite only the same keys.
        savedArgs.putAll(bundle)
        closeScreen()
    }

    fun showCategoryTagDialog(
        tagName: String?,
        tagId: String?,
        category: String,
        categoryId: String
    ) {
        val host = fragmentHost
        val fragment = CreateTagFragment()
        // From CreateTag, the tag name and id are null; from EditTag, they hold the tag being
        // edited.
        fragment.arguments = BundleUtils.bundleOf(
            "TAG_NAME" to tagName,
            "TAG_ID" to tagId,
            "CATEGORY" to category,
            "CATEGORY_ID" to categoryId
        )
        // The form goes into flowFragmentContainer of the parent manager, so it sits beside this
        // screen rather than inside it.
        host.addFragment(fragment, parentFragmentManager, R.id.flowFragmentContainer)
    }

    fun showTagsSheet(
        category: String,
        tags: List<EditableTag>,
        categoryId: String,
        mapId: String = "",
        visible: Boolean = false
    ) {
        val host = fragmentHost
        // mapId defaults to empty and visible defaults to false when callers omit them.
        val args = EditTagsArgs(mapId, category, categoryId, tags, visible)
        val sheet = EditTagsSheet()
        // The sheet reads everything it needs from the single "TAGS" entry.
        sheet.arguments = BundleUtils.bundleOf("TAGS" to args)
        host.showFragment(sheet, parentFragmentManager)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /** The screen's host for the forms it opens over itself. */
    val fragmentHost: FragmentTransactions
        get() = activityFragment

    /**
     * Delegates to the base class's closeFragment.
     */
    fun closeScreen() = closeFragment()

    /** The adapter's tag rows report their taps to the created tag's listener. */
    val adapterSource: TagEditResultListener
        get() = fragmentCallback

    /**
     * Forwards to onTagClicked, the listener built with number 0.
     */
    val addTagClickListener = AddTagActionListener { onTagClicked(it) }

    /**
     * Forwards to onTagUpdated, the listener built with number 2.
     */
    val tagClickListener = TagLongClickActionListener { onTagUpdated(it) }

    /**
     * Forwards to onTagLongClicked, the listener built with number 1.
     */
    val categoryClickListener = EditCategoryListener { onTagLongClicked(it) }

    /** The rows of the tags list: each category's header, its tags and, with full tag permission, its add row. */
    fun handleData(items: List<AuthMethod>) = (tagAdapter as JourneyTagAdapter).submitList(items)

    /** The screen state: the step's loader, the done button's loader, the back arrow, the add button and the texts. */
    fun updateState(state: RatingTagsModel) {
        // A state that arrives after the view is gone is ignored.
        val binding = binding ?: return
        binding.progressView.isVisible = state.isLoadingStep
        binding.btnDone.setLoading(state.isLoading)
        binding.ivBack.isVisible = state.showBackArrow
        binding.btnAddCategory.isVisible = state.isAddCategoryVisible
        // A null title or description leaves the text the view already shows.
        state.title?.let { binding.textView1.setText(it) }
        state.description?.let { binding.textView2.setText(it) }
    }

    /** The view model's one-time actions: the tag and category forms, the messages and the result. */
    fun handleAction(action: Event) {
        // Only the listed event types act; any other event falls to else and is ignored.
        when (action) {
            is CreateTag -> showCategoryTagDialog(null, null, action.category, action.categoryId)
            is EditTag -> showCategoryTagDialog(action.tagName, action.tagId, action.category, action.categoryId)
            is EditCategory -> showTagsSheet(action.category, action.tags, action.categoryId, action.mapId)
            is FinishWithResult -> dispatchCompleteState(action.stepId, action.workerId, action.suggested)
            // Closes without writing anything to savedArgs, unlike FinishWithResult.
            RefreshEvent -> closeScreen()
            is ShowToast -> Toast.makeText(requireContext(), action.messageId, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
