/*
 * Holds the views of the remove_account layout so the sheet can read the consent box and the
 * confirmation text and handle the delete button without looking them up again. inflate builds the
 * tree and looks up each view once.
 */
package com.steps.app.steps.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.steps.app.steps.R

/** Binding of the remove-account sheet (layout remove_account): the consent box, the confirmation field and the delete button. */
class RemoveAccountBinding(
    private val rootView: LinearLayout,
    val checkbox: CheckBox,
    val tieReason: TextInputEditText,
    val mbDelete: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RemoveAccountBinding {
            // Inflating with attachToRoot false returns the layout's own root rather than the
            // parent, which is what makes the LinearLayout cast valid. Attaching is then done by
            // hand.
            val root = inflater.inflate(R.layout.remove_account, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if an id is missing from the layout, so a renamed id fails at
            // inflation.
            return RemoveAccountBinding(
                root, root.requireViewById<CheckBox>(R.id.checkbox), root.requireViewById<TextInputEditText>(R.id.tieReason),
                root.requireViewById<MaterialButton>(R.id.mbDelete),
            )
        }
    }
}
