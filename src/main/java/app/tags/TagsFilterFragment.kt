/*
 * A fragment screen that shows tags in a wrapping RecyclerView with back, done, add category, add
 * tags and clear all controls. inflateBinding checks every required child view before it builds
 * CategoryBinding. onViewCreated attaches debounced click handlers and the lazily created
 * TagCategoryAdapter, registers back handling, and listens for three fragment result keys. It also
 * collects the view model's state and actions flows against the view's lifecycle. The companion's
 * launch opens an EditCategoryFragment in place of the current screen, and the two navigation
 * methods open the add-tag screen and the category options dialog on top of it.
 */
package app.tags

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.views.LoadingButton
import app.binding.CategoryBinding
import app.flow.launchCollect
import app.dispatch2.EventBackCallback
import app.results.listenFragmentResult
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import app.util.AppUtils.Companion.intDpToPx

@ScreenName(name = "TagsFilterFragment")
class TagsFilterFragment : HiltBindingFragmentAlt<CategoryBinding>() {

    companion object {

        /**
         * Converts each TagObject to an EditableTag, with a null list giving none. It bundles them
         * with the result key, category and onboarding flag under "TAGS", then replaces the
         * current screen through the given fragment's parent fragment manager.
         */
        fun launch(
            fragment: TagsFilterFragment,
            categoryName: String?,
            tags: List<TagObject>?,
            resultKey: String,
            categoryId: String? = null,
            isOnboarding: Boolean = false,
        ) {
            fragment.activityFragment.replaceFragmentWithDefaults(
                fragment = EditCategoryFragment().apply {
                    arguments = bundleOf("TAGS" to EditTagsArgs(resultKey, categoryName, categoryId, tags.orEmpty().map { EditableTag(it.id, it.name, it.isSelected, it.category, it.categoryId, it.categoryPriority, null, it.priority, it.stepsCount) }, isOnboarding))
                },
                fragmentManager = fragment.parentFragmentManager,
            )
        }

        const val ZERO = 0
    }

    var selectionChanged: Boolean = false

    /**
     * Scoped by viewModels() to this fragment, so it lives through configuration changes but not
     * the fragment's removal.
     */
    val viewModel: TagsEditViewModel by viewModels()

    /**
     * These four listeners share the TagsFilterCallback type and differ only in the integer passed
     * with the fragment.
     */
    val editCategoryClickListener = TagsFilterCallback(this, 0)

    val tagClickListener = TagsFilterCallback(this, 1)

    val tagLongClickListener = TagsFilterCallback(this, 2)

    val addTagClickListener = TagsFilterCallback(this, 3)

    /**
     * Created on first read of value; onViewCreated and onDestroy cast that value to
     * TagCategoryAdapter, so the factory must produce one or those casts throw ClassCastException.
     */
    val adapter: Lazy<Any?> = lazy(TagsFilterActions(this, 3))

    /**
     * 90 dp converted to pixels once, when the fragment is constructed.
     */
    val itemHeightPx = intDpToPx(90)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CategoryBinding {
        // Not attached to the container, since the fragment adds the returned view itself.
        val view = inflater.inflate(2131558509, container, false)
        // Every required child view is looked up in turn; the id of the first missing one is reported.
        var id = 2131361902
        // Both barriers are checked only for presence; neither is passed to CategoryBinding.
        if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
            id = 2131361903
            if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                id = 2131361928
                val btnAddCategory = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (btnAddCategory != null) {
                    id = 2131361930
                    val btnAddTags = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (btnAddTags != null) {
                        id = 2131361935
                        val btnDone = ViewBindings.findChildViewById<LoadingButton>(view, id)
                        if (btnDone != null) {
                            id = 2131362273
                            val categoryGroup = ViewBindings.findChildViewById<Group>(view, id)
                            if (categoryGroup != null) {
                                id = 2131362274
                                val tagsGroup = ViewBindings.findChildViewById<Group>(view, id)
                                if (tagsGroup != null) {
                                    id = 2131362343
                                    val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (ivBack != null) {
                                        id = 2131362373
                                        // Like the barriers, this image view and the final
                                        // TextView are required but not kept in the binding.
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                            id = 2131362689
                                            val rvTags = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                            if (rvTags != null) {
                                                id = 2131362863
                                                val tvClearAll = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvClearAll != null) {
                                                    id = 2131362899
                                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvTitle != null) {
                                                        id = 2131362909
                                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root is cast to ConstraintLayout, so a layout
                                                            // with another root type fails here.
                                                            return CategoryBinding(
                                                                view as ConstraintLayout, btnAddCategory,
                                                                btnAddTags, btnDone, categoryGroup, tagsGroup, ivBack,
                                                                rvTags, tvClearAll, tvTitle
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
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Any missing view aborts binding creation, so the fragment never gets a partly filled
        // binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This callback lives from attach until the fragment is destroyed. The dispatcher tries
        // callbacks added later first, so while the view exists the one registered in
        // onViewCreated takes precedence.
        requireActivity().onBackPressedDispatcher.addCallback(this, EventBackCallback(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value creates the adapter if no view ever used it; submitList(null) then empties
        // its list.
        val tagAdapter = adapter.value as TagCategoryAdapter
        tagAdapter.submitList(null)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here; otherwise it stays bound to the
        // destroyed RecyclerView.
        binding?.rvTags?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Debounced handlers differ only by code: back 4, done 5, add category 0, add tags 1 and
        // clear all 2, while code 3 builds the adapter.
        binding!!.ivBack.setOnDebouncedClickListener(TagsFilterActions(this, 4))
        binding!!.btnDone.setOnDebouncedClickListener(TagsFilterActions(this, 5))
        binding!!.btnAddCategory.setOnDebouncedClickListener(TagsFilterActions(this, 0))
        binding!!.btnAddTags.setOnDebouncedClickListener(TagsFilterActions(this, 1))
        binding!!.tvClearAll.setOnDebouncedClickListener(TagsFilterActions(this, 2))

        val tagsBinding = binding!!
        // A Flexbox layout manager lets items flow across rows instead of a single column; f1, h1
        // and e1 are each set to 0 before it is attached.
        val manager = FlexboxLayoutManager(requireContext())
        manager.f1(0)
        manager.h1(0)
        manager.e1(0)

        val recyclerView = tagsBinding.rvTags
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter.value as TagCategoryAdapter
        // With no item animator, list updates show at once, without the default change and move
        // animations.
        recyclerView.itemAnimator = null

        // Bound to viewLifecycleOwner, so this back handler is removed with the view, and each new
        // view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { closeFragment() }

        // Each result key gets its own listener code; "RESULT_MORE_OPTIONS_CATEGORY" must match
        // the RESULT_KEY that showCategoryOptions gives the dialog.
        listenFragmentResult("CREATED_TAG_RESULT", TagsFilterResultListener(this, 0))
        listenFragmentResult("RESULT_MORE_OPTIONS_CATEGORY", TagsFilterResultListener(this, 1))
        listenFragmentResult("RESULT_DELETE_CATEGORY_DIALOG", TagsFilterResultListener(this, 2))

        // Collection is scoped by viewLifecycleOwner, which ends with the view rather than the
        // fragment, so updates do not reach a discarded binding.
        viewModel.state.launchCollect(viewLifecycleOwner, TagsFilterCollector(this, 0))
        viewModel.actions.launchCollect(viewLifecycleOwner, TagsFilterCollector(this, 1))
    }

    fun navigateToAddTag(tagName: String?, tagId: String?, category: String, categoryId: String) {
        // Adds the screen on top rather than replacing this one; tagName and tagId may be null and
        // are passed through as given.
        activityFragment.addFragment(
            AddTagFragment().apply {
                arguments = bundleOf(
                    "TAG_NAME" to tagName,
                    "TAG_ID" to tagId,
                    "CATEGORY" to category,
                    "CATEGORY_ID" to categoryId,
                )
            },
            parentFragmentManager,
        )
    }

    fun showCategoryOptions(isEditMode: Boolean) {
        // Edit mode maps to dialog mode 0 and any other case to 2. The dialog answers under the
        // key that onViewCreated listens for.
        val mode = if (isEditMode) 0 else 2
        val fragmentManager = parentFragmentManager
        val dialog = CategoryOptionsDialog().apply {
            arguments = bundleOf("RESULT_KEY" to "RESULT_MORE_OPTIONS_CATEGORY", "MODE" to mode)
        }
        // A new FragmentTransactions adds the dialog through the parent fragment manager, the same
        // manager navigateToAddTag uses.
        FragmentTransactions().addFragment(dialog, fragmentManager)
    }
}
