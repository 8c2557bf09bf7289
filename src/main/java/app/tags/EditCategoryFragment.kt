/*
 * Runs the category editor as a bottom sheet whose Hilt-built view model owns the tags being
 * edited. onViewCreated wires the list, buttons, back press and dialog results, then observes the
 * view model: each state is rendered into the adapter, and each one-time action becomes a dialog,
 * a toast or a scroll. Both questions the editor asks are shown on the parent fragment manager
 * under a result key, and the listeners under those same keys dismiss the editor.
 */
package app.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EditCategoryBinding
import app.sheet2.BaseBindingBottomSheet
import com.steps.app.steps.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The category editor (the tags and rating screen's EditTagsSheet): the category's name and tags
 * from its EditTagsArgs under "TAGS", edited in place through EditCategoryViewModel. Add tag adds
 * an empty tag, done checks the tags again, and back asks before leaving.
 */
class EditCategoryFragment : BaseBindingBottomSheet<EditCategoryBinding>(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the Hilt component manager is created on the first generatedComponent() call.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * viewModels() reads defaultViewModelProviderFactory, so the view model is built by the Hilt
     * factory overridden below.
     */
    val viewModel: EditCategoryViewModel by viewModels()

    // The adapter holds its listeners weakly, so the fragment keeps them.
    private val tagChangedListener: TagChangedListener = { updateTagInList(viewModel, Tag(it), Tag(it)) }
    /**
     * Removes every item whose model id matches, so rows sharing an id all go. The new state is
     * emitted in the fragment's scope, not the view's.
     */
    private val tagDeleteListener: TagDeleteListener = { tag ->
        viewModel.tagItems.removeAll { it.model.id == tag.model.id }
        lifecycleScope.launch { viewModel.emitTagsState() }
    }
    private val categoryChangedListener: TagCategoryChangedListener = { setCategory(viewModel, it) }
    // The editor's rows are its name and its tags only, so no row has a close icon.
    private val closeClickListener: CloseClickListener = {}

    /**
     * One adapter per fragment instance, so a recreated view reattaches the same adapter and its
     * items.
     */
    internal val adapter = lazy {
        TagAdapter(
            WeakReference(tagChangedListener),
            WeakReference(tagDeleteListener),
            WeakReference(categoryChangedListener),
            WeakReference(closeClickListener)
        )
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's fragment factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EditCategoryBinding =
        EditCategoryBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing is wired, including the observers.
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter.value
        binding.buttonAddTag.setOnClickListener { viewModel.onDeleteRequested() }
        binding.buttonDone.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { viewModel.loadAndSyncTags() } }
        // A shown ComponentDialog has its own back dispatcher that receives the sheet's back
        // presses; without one, the activity's is used. The callback is removed when the view is
        // destroyed.
        val dispatcher = (dialog as? ComponentDialog)?.onBackPressedDispatcher ?: requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(viewLifecycleOwner) { viewModel.refreshTags() }
        // Both questions leave the editor on their action button.
        for (key in listOf("RESULT_CLICK_DONE", "RESULT_EMPTY_CATEGORY")) {
            // Registered on parentFragmentManager because ask() shows its dialog there. Any action
            // other than ACTION_DONE leaves the editor open.
            parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, result ->
                if (result.getString("KEY_ACTION") == "ACTION_DONE") dismiss()
            }
        }
        // asLiveData with viewLifecycleOwner delivers values only while the view is active.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::renderState)
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)
    }

    fun renderState(state: TagsState) {
        val binding = binding ?: return
        // Keeps only TitleItem entries, copied into a new list, and rebinds every row.
        adapter.value.items = ArrayList(state.items.filterIsInstance<TitleItem>())
        adapter.value.notifyDataSetChanged()
        binding.buttonDone.isEnabled = state.isDoneEnabled
        if (state.isLoading) binding.buttonLoader.show() else binding.buttonLoader.hide()
    }

    /**
     * Actions not matched below are ignored. The objects are matched by equality,
     * ShowDiscardChangesDialog by type.
     */
    fun handleAction(action: Any) {
        when (action) {
            ShowEmptyCategoryError -> ask(R.string.edit_category_empty_category_title, R.string.edit_category_empty_category_description, "RESULT_EMPTY_CATEGORY")
            is ShowDiscardChangesDialog -> ask(R.string.edit_category_discard_changes_title, R.string.edit_category_discard_changes_description, "RESULT_CLICK_DONE")
            EmptyTagAlreadyAdded -> Toast.makeText(requireContext(), R.string.edit_category_empty_tag_added, Toast.LENGTH_SHORT).show()
            // Scrolls to the adapter's last row.
            EmptyCategoryAdded -> binding?.recyclerView?.scrollToPosition(adapter.value.itemCount - 1)
        }
    }

    private fun ask(title: Int, description: Int, resultKey: String) {
        // The first argument is empty, the title and description are resolved to text, and the
        // action button reads "leave" in red. resultKey is the key a listener waits on in
        // onViewCreated.
        val args = TagInfoArgs("", getString(title), getString(description), R.string.edit_category_leave, R.color.red, resultKey)
        TagsInfoDialogFragment().apply { arguments = bundleOf("ARGS" to args) }.show(parentFragmentManager, EditCategoryFragment::class.java.simpleName)
    }
}
