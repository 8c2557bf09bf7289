package app.whatsnew

import android.view.View
import util.intOrZero

// Action 0 closes the sheet, any other action moves to the next page or finishes on the last one
class WhatsNewClickListener(private val owner: WhatsNewBottomSheet, private val action: Int) : View.OnClickListener {

    /**
     * The action code is fixed when the listener is created: the sheet passes 0 for skip and 1 for
     * next.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.viewModel.postEvent(1)
                owner.dismiss()
            }
            else -> {
                with(owner.binding.viewPager) {
                    val currentItem = currentItem
                    // With 3 pages the last index is 2, so a tap on page 2 posts event 2 and
                    // closes. With no adapter the limit is -1, so any tap closes.
                    if (currentItem >= (owner.adapter?.currentList?.count().intOrZero - 1)) {
                        owner.viewModel.postEvent(2)
                        owner.dismiss()
                    } else owner.binding.viewPager.setCurrentItem(currentItem + 1)
                }
            }
        }
    }
}
