/*
 * Button row holder: the item view is the binding's primaryView, but bind writes the item's label
 * onto secondaryView's text.
 */
package app.map.viewmodel

import app.binding.CardVariantBinding
import com.google.android.material.button.MaterialButton

class ButtonViewHolder(val binding: CardVariantBinding) :
    ItemViewHolder(binding.primaryView as MaterialButton) {

    override fun bind(data: TagItem) {
        if (data is TagItem) {
            (binding.secondaryView as MaterialButton).text = data.label()
        }
    }
}
