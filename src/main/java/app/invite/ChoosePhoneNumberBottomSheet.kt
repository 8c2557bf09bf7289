/*
 * Shows the strings passed under the "LIST" argument as a vertical, divided recycler list inside
 * the bottom-sheet dialog. The adapter is made once per fragment with a SearchPresenter given this
 * sheet and 0, and setupDialog attaches it to the binding's list view before submitting the rows.
 */
package app.invite

import gallery.ui.MultiTypeAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.sheet2.ScreenName
import app.binding.RecyclerLayoutBinding
import decoration.DividerDecoration
import app.core2.SearchPresenter

@ScreenName(name = "ChoosePhoneNumberBottomSheet")
class ChoosePhoneNumberBottomSheet : BaseHiltFragment<RecyclerLayoutBinding>() {
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(SearchPresenter(this, 0))
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerLayoutBinding.inflate(inflater, container, false)

    override fun setupDialog(dialog: Dialog) {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // The !! throws if setupDialog runs before the binding has been inflated.
        binding!!.listView.apply {
            layoutManager = linearLayoutManager
            adapter = this@ChoosePhoneNumberBottomSheet.adapter
        }
        // 2131232443 is the divider drawable resource
        binding!!.listView.addItemDecoration(DividerDecoration(requireContext(), 2131232443))
        val contactNameAndPhoneNumbers = arguments?.getStringArrayList("LIST")
        // A missing arguments bundle or "LIST" key passes null here; the cast only widens the
        // element type.
        adapter.submitList(contactNameAndPhoneNumbers as List<Any>?)
    }
}
