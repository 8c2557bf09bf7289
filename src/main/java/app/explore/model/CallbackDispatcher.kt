/*
 * Turns a single invoke call into one of three fragment UI actions, chosen by dispatchIndex and
 * run on the receiver. Index 1 shows a WhatsNewBottomSheet carrying the incoming WhatsNewModel.
 * Index 13 fills the post menu list from a PostMenuState. Index 14 hands the selected post and
 * clickable id to the parent fragment manager, then closes the dialog. Both arg and receiver are
 * cast to the types each index expects, so a mismatch throws ClassCastException; any other index
 * does nothing.
 */
package app.explore.model

import androidx.core.os.bundleOf
import androidx.fragment.app.b0
import com.steps.app.steps.v3.ui.model.whatsNew.WhatsNewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.fragment.CloseScreen
import app.ui.fragment.PostMenuDialogFragment
import app.whatsnew.WhatsNewBottomSheet
import androidx.recyclerview.widget.LinearLayoutManager
import decoration.DividerDecoration
import app.place2.MenuAdapter
import app.ui.fragment.State as PostMenuState
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.menu.MenuItem

/**
 * Bound function reference that forwards each invocation to its receiver,
 * choosing the handled callback by [dispatchIndex].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch, including an unmatched index, ends by returning Unit.
        when (dispatchIndex) {
            1 -> {
                val data = arg as WhatsNewModel
                val fragment = receiver as HomeFragment
                val parentFragmentManager = fragment.parentFragmentManager
                WhatsNewBottomSheet().apply {
                    // The model travels in the sheet's arguments bundle under the key "ARGS"; the
                    // sheet's class simple name serves as the fragment tag.
                    arguments = bundleOf("ARGS" to data)
                }.show(parentFragmentManager, WhatsNewBottomSheet::class.java.simpleName)
            }

            13 -> {
                // A null menuList exits early, so the list is left without a layout manager,
                // divider or adapter.
                val menuList = (arg as PostMenuState).menuList ?: return Unit
                val fragment = receiver as PostMenuDialogFragment
                // Throws NullPointerException if binding is null when the state arrives.
                fragment.binding!!.menuList.run {
                    layoutManager = LinearLayoutManager(fragment.context)
                    addItemDecoration(
                        DividerDecoration(
                            fragment.requireContext(),
                            R.drawable.post_menu_divider
                        )
                    )
                    // The cast is unchecked, so element types are only verified when the adapter
                    // reads the items.
                    adapter = MenuAdapter(menuList as List<MenuItem>, fragment.listener)
                }
            }

            14 -> {
                val result = (arg as CloseScreen).result
                val fragment = receiver as PostMenuDialogFragment
                // The bundle pairs the post under "OBJECT" with the clickable id under
                // "PRIMITIVE", tagged "POST_MENU_CLICKABLE_KEY".
                fragment.parentFragmentManager.b0(
                    bundleOf(
                        "OBJECT" to result.post,
                        "PRIMITIVE" to result.clickableId
                    ),
                    "POST_MENU_CLICKABLE_KEY"
                )
                // Runs after the bundle is handed over, so the result is passed on before the
                // dialog closes.
                fragment.dismiss()
            }

        }
        return Unit
    }
}
