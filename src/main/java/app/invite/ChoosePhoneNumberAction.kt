/*
 * Turns a ContactsFragment and a kind into a function object. Kind 0 builds a ContactsCallback, 1
 * a ContactsAdapter over the fragment's adapter callback, 2 closes the fragment, 3 starts a
 * contact refresh, and any other kind calls A() on the action view.
 */
package app.invite

import androidx.lifecycle.viewModelScope
import contactlist.ContactsAdapter
import kotlinx.coroutines.launch

class ChoosePhoneNumberAction(
    private val fragment: ContactsFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kinds 2 and above give back Unit, so callers only get a useful value from kinds 0 and 1.
        return when (kind) {
            0 -> ContactsCallback(fragment)
            1 -> ContactsAdapter(fragment.adapterCallback)
            2 -> {
                fragment.close()
                Unit
            }
            3 -> {
                val viewModel = fragment.viewModel
                // The refresh runs in the view model's scope, not the fragment's.
                viewModel.viewModelScope.launch {
                    refreshContactsCoroutine(viewModel)
                }
                Unit
            }
            else -> {
                fragment.binding.actionView.A()
                Unit
            }
        }
    }
}
