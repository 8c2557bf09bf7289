/*
 * Shows a full-screen sheet that pages through the WhatsNew items passed in the "ARGS" argument.
 * setupDialog reads the model, logs the shown event, wires skip and next to WhatsNewClickListener,
 * builds the adapter once per view and submits the list. updateButtonLabel swaps the next button
 * text to the got-it label on the last page. onDestroyView clears the adapter, so the next setup
 * builds a fresh one.
 */
package app.whatsnew

import android.app.Dialog
import android.content.DialogInterface
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.sheet2.ScreenName
import com.google.android.material.tabs.TabLayoutMediator
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.whatsNew.WhatsNewModel
import databinding.WhatsNewSheetBinding
import app.adapter.diff.ItemDiffCallback

@ScreenName(name = "WhatsNewBottomSheetDialog")
class WhatsNewBottomSheet : PreferencesLock<WhatsNewSheetBinding>() {

    /**
     * The view model outlives view recreation, so releaseVersion stays set for later events.
     */
    val viewModel: WhatsNewViewModel by viewModels()
    var adapter: WhatsNewAdapter? = null
    /**
     * Registered only when there is more than one page; it reads the adapter field, which must be
     * set whenever a page is selected.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = updateButtonLabel(adapter!!, position)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            WhatsNewSheetBinding.inflate(inflater, container, false)


    override fun setupDialog(dialog: Dialog) {
        // A missing argument, or one of another type, makes the cast null and the sheet dismisses
        // itself without logging.
        val model = arguments?.getParcelable<Parcelable>("ARGS") as? WhatsNewModel
        if (model != null) {
            with(viewModel) {
                releaseVersion = model.releaseVersion
                // releaseVersion is assigned first because postEvent reads it.
                postEvent(0)
            }
            with(binding) {
                btnSkip.setOnClickListener(WhatsNewClickListener(this@WhatsNewBottomSheet, 0))
                nextButton.setOnClickListener(WhatsNewClickListener(this@WhatsNewBottomSheet, 1))
                val view = viewPager.children.filterIsInstance<RecyclerView>().firstOrNull()
                view?.isNestedScrollingEnabled = false
                // The null check keeps the page callback and tab mediator from being attached
                // twice for the same view.
                if (adapter == null) {
                    adapter = WhatsNewAdapter(ItemDiffCallback(13))
                    viewPager.adapter = adapter
                    val shouldBeEnabled = model.whatsNew.count() > 1
                    btnSkip.isVisible = shouldBeEnabled
                    indicator.isVisible = shouldBeEnabled
                    // With one page no callback runs, so the label is set directly; the list is
                    // not yet submitted, count is 0, and 1 > -1 picks the got-it label.
                    if (shouldBeEnabled) {
                        viewPager.registerOnPageChangeCallback(pageChangeCallback)
                        TabLayoutMediator(indicator, viewPager) { _, _ -> }.attach()
                    } else updateButtonLabel(adapter!!, 0)
                }
                adapter?.submitList(model.whatsNew)
            }
        } else dismiss()
    }

    fun updateButtonLabel(adapter: WhatsNewAdapter, position: Int) {
        // True only on the last page: with 3 pages, position 2 gives 3 > 2 and got it, position 1
        // gives 2 > 2 and next.
        val labelId = if (position + 1 > (adapter.currentList.count() - 1))
            R.string.text_got_it
        else R.string.text_next
        binding.nextButton.setText(labelId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun isFullScreen() = true

    /**
     * Cancelling the dialog logs the closed event, as skip does.
     */
    override fun onCancel(dialog: DialogInterface) = viewModel.postEvent(1)
}
