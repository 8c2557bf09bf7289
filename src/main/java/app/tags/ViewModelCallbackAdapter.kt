/*
 * Collects values from a flow and applies them to an EditCategoryFragment. A State is drawn into
 * the tag list, the Done button colours and the loader. An Action closes the screen, scrolls, or
 * shows a snackbar or one of five TagsInfoDialogFragment dialogs. The kind given at construction
 * decides how each value is cast, so feeding it the other flow throws ClassCastException. Equality
 * and hashing go through functionDelegate, a function reference to the fragment's renderState or
 * handleAction.
 */
package app.tags

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.binding.EditCategoryBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// kind 0 renders the screen state, any other kind handles view model actions
class ViewModelCallbackAdapter(
    val fragment: EditCategoryFragment,
    val kind: Int
) : FlowCollector<Any>, FunctionAdapter {

    /**
     * Runs once per emitted value; the cast in each branch is the only type check on it.
     */
    override suspend fun emit(value: Any) {

        when (kind) {

            0 -> {
                val state: EditCategoryViewModel.State = value as EditCategoryViewModel.State
                val viewModelState = fragment.adapter.value as TagAdapter

                // Wrapping in a new ArrayList means the adapter never holds the State's own list,
                // so later changes on one side don't reach the other.
                viewModelState.items = ArrayList(state.items)
                viewModelState.a.b()

                // These colours are set on every state, not only on change, so the button matches
                // the latest state even after a loader change below.
                if (state.isDoneEnabled) {
                    (fragment.binding as EditCategoryBinding).buttonDone.setTextColor(fragment.requireContext().getColor(R.color.white))
                    (fragment.binding as EditCategoryBinding).buttonDone.setBackgroundColor(fragment.requireContext().getColor(R.color.gray_primary))
                } else {
                    (fragment.binding as EditCategoryBinding).buttonDone.setTextColor(fragment.requireContext().getColor(R.color.gray_main_text))
                    (fragment.binding as EditCategoryBinding).buttonDone.setBackgroundColor(fragment.requireContext().getColor(R.color.gray_separator_text))
                }

                // The visibility checks make show and hide run only on a change. A repeat loading
                // state leaves the loader alone, and a non-loading state with the loader already
                // hidden skips the text reset. Because this runs after the Done colours, the gray
                // text set when the loader first appears replaces the colour chosen above.
                if (state.isLoading) {
                    if ((fragment.binding as EditCategoryBinding).buttonLoader.getVisibility() != View.VISIBLE) {
                        (fragment.binding as EditCategoryBinding).buttonDone.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_primary))
                        (fragment.binding as EditCategoryBinding).buttonLoader.show()
                    }
                } else if ((fragment.binding as EditCategoryBinding).buttonLoader.getVisibility() == View.VISIBLE) {
                    (fragment.binding as EditCategoryBinding).buttonDone.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    (fragment.binding as EditCategoryBinding).buttonLoader.hide()
                }
            }
            else -> {
                // Every branch after this reads the fragment's live binding or view, so it needs
                // the fragment to still have them.
                val action = value as EditCategoryViewModel.Action

                when (action) {

                    EditCategoryViewModel.Action.CloseScreen -> fragment.closeFragment()

                    // The argument is the TagAdapter's current item count, one past the last
                    // index, read after any earlier State has replaced its items.
                    EditCategoryViewModel.Action.ScrollToEnd -> {
                        (fragment.binding as EditCategoryBinding).recyclerView.k0((fragment.adapter.value as TagAdapter).items.size)
                        fragment.hasPendingUpdate = true
                    }

                    // Each dialog branch builds a fresh TagsInfoDialogFragment with TagInfoArgs
                    // under "ARGS". The last string (here RESULT_EMPTY_CATEGORY) is what tells the
                    // dialogs apart beyond their texts and colour.
                    EditCategoryViewModel.Action.ShowEmptyCategory -> {
                        TagsInfoDialogFragment().apply {
                            // Arguments are set inside apply, before show, so they are in place
                            // when the dialog is created.
                            arguments = bundleOf(
                                "ARGS" to TagInfoArgs(
                                    "",
                                    fragment.getString(R.string.edit_category_empty_category_title),
                                    fragment.getString(R.string.edit_category_empty_category_scene_description),
                                    2131886567,
                                    R.color.gray_primary,
                                    "RESULT_EMPTY_CATEGORY"
                                )
                            )
                        }.show(fragment.parentFragmentManager, EditCategoryFragment::class.java.simpleName)
                    }

                    // Differs from ShowEmptyCategory only in the description string and the last
                    // TagInfoArgs string.
                    EditCategoryViewModel.Action.ShowEmptyTags -> {
                        TagsInfoDialogFragment().apply {
                            arguments = bundleOf(
                                "ARGS" to TagInfoArgs(
                                    "",
                                    fragment.getString(R.string.edit_category_empty_category_title),
                                    fragment.getString(R.string.edit_category_empty_scene_description),
                                    2131886567,
                                    R.color.gray_primary,
                                    "RESULT_EMPTY_TAGS"
                                )
                            )
                        }.show(fragment.parentFragmentManager, EditCategoryFragment::class.java.simpleName)
                    }

                    // requireView throws IllegalStateException if the fragment's view is gone when
                    // this action arrives.
                    EditCategoryViewModel.Action.ShowErrorMessage -> SnackbarUtils.showSnackbar(
                        TextItem(fragment.getString(2131886384)),
                        fragment.requireView(),
                        -1,
                        4
                    )

                    is EditCategoryViewModel.Action.ShowDiscardChangesDialog -> {
                        // Same shape as the empty dialogs but with the discard-changes text,
                        // gray_tertiary colour and RESULT_CLICK_DONE.
                        TagsInfoDialogFragment().apply {
                            arguments = bundleOf(
                                "ARGS" to TagInfoArgs(
                                    "",
                                    fragment.getString(R.string.edit_category_empty_category_title),
                                    fragment.getString(R.string.edit_category_discard_changes_description),
                                    2131886341,
                                    R.color.gray_tertiary,
                                    "RESULT_CLICK_DONE"
                                )
                            )
                        }.show(fragment.parentFragmentManager, EditCategoryFragment::class.java.simpleName)
                    }

                    is EditCategoryViewModel.Action.ShowDeleteCategoryDialog -> {
                        // Unlike the other dialogs, this one is passed to the fragment's
                        // dialogHelper rather than shown directly on parentFragmentManager.
                        val dialogHelper = fragment.dialogHelper()

                        dialogHelper.showDialog(
                            TagsInfoDialogFragment().apply {
                                // The category name is both the first TagInfoArgs value and the
                                // argument formatted into the title.
                                arguments = bundleOf(
                                    "ARGS" to TagInfoArgs(
                                        action.category,
                                        fragment.getString(R.string.edit_category_are_you_sure_title, action.category),
                                        fragment.getString(R.string.edit_category_discard_delete_category_changes_description),
                                        2131887009,
                                        R.color.red_primary,
                                        "RESULT_DELETE_CATEGORY"
                                    )
                                )
                            },
                            fragment.parentFragmentManager
                        )
                    }

                    is EditCategoryViewModel.Action.ShowDeleteTagDialog -> {
                        // The tag's model id goes first in the args, while the title and
                        // description show its originName.
                        TagsInfoDialogFragment().apply {
                            arguments = bundleOf(
                                "ARGS" to TagInfoArgs(
                                    action.tag.model.id,
                                    fragment.getString(R.string.edit_category_tag_are_you_sure_title, action.tag.model.originName),
                                    fragment.getString(R.string.edit_category_discard_delete_tag_changes_description, action.tag.model.originName),
                                    2131887010,
                                    R.color.red_primary,
                                    "RESULT_DELETE_TAG"
                                )
                            )
                        }.show(fragment.parentFragmentManager, EditCategoryFragment::class.java.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter compares by its delegate, whatever its
     * class; null and other types are unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * A new reference is built on each read, so equals and hashCode depend on the references' own
     * equality rather than identity.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            // Kind 0 maps to renderState and any other kind to handleAction, matching the two
            // branches of emit.
            0 -> AdaptedFunctionReference(2, fragment, EditCategoryFragment::class.java, "renderState", "renderState(Lcom/steps/app/steps/v3/ui/scenes/map/filter/EditCategoryViewModel\$State;)V", 4)
            else -> AdaptedFunctionReference(2, fragment, EditCategoryFragment::class.java, "handleAction", "handleAction(Lcom/steps/app/steps/v3/ui/scenes/map/filter/EditCategoryViewModel\$Action;)V", 4)
        }

    /**
     * Derived from the same delegate as equals, so adapters that compare equal also hash equal.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
