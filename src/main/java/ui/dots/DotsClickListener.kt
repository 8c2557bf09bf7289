/*
 * Handles a dot or choice click, picked by kind: kind 0 moves the DotsIndicator's pager to index,
 * and any other kind sets a ChoiceHolder dialog's header to items[index] and closes it.
 */
package ui.dots

import android.view.View
import choice.ChoiceHolder
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class DotsClickListener(
    private val target : Any,
    private val index: Int,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?)
    {
        when (kind)
        {
            0-> {
                val indicator = target as DotsIndicator
                if (!indicator.dotsClickable) return

                // A null pager counts as zero pages, and with 3 pages only index 0 to 2 moves it.
                if (index < (indicator.pager?.count ?: 0))
                    indicator.pager!!.currentItem = index
            }
            else->  {
                val holder = target as ChoiceHolder
                val selected = holder.selected
                val dialog = holder.dialog
                if (index != selected) {
                    dialog.setHeaderText(holder.items[index])
                }
                dialog.dialog.dismiss()
            }
        }
    }
}
