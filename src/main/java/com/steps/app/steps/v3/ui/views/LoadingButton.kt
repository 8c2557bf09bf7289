/*
 * A ConstraintLayout that inflates a layout holding a MaterialButton and a
 * CircularGradientProgressView, and switches between a normal state and a loading state.
 * setLoading uses the progress view's visibility as its only state flag. Entering loading saves
 * the button's text, shows a string resource in its place and shows the loader. Leaving loading
 * puts the saved text back and hides the loader.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MixedItemBinding
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings

class LoadingButton(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflates the layout into this view, then looks up each required child in order. missingId
     * always holds the ID currently being checked, so the exception below names the first child
     * that is absent.
     */
    private val binding: MixedItemBinding = run {
        LayoutInflater.from(context).inflate(2131558744, this)
        var missingId = 2131361951
        val button = ViewBindings.findChildViewById<MaterialButton>(this, 2131361951)
        if (button != null) {
            missingId = 2131362455
            val loader = ViewBindings.findChildViewById<CircularGradientProgressView>(this, 2131362455)
            if (loader != null) {
                return@run MixedItemBinding(this, button, loader, 6)
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Holds the button text captured when loading starts. It stays null until the first switch
     * into loading; if it is null on leave, the button keeps its current text.
     */
    private var savedButtonText: String? = null

    fun setLoading(loading: Boolean) {
        if (loading) {
            // The visibility check makes a repeated setLoading(true) do nothing, so a second call
            // cannot overwrite savedButtonText with the loading text.
            if ((binding.endView as CircularGradientProgressView).visibility != VISIBLE) {
                savedButtonText = (binding.startView as MaterialButton).text.toString()
                (binding.startView as MaterialButton).text = context.getString(2131886377)
                (binding.endView as CircularGradientProgressView).visibility = VISIBLE
                (binding.endView as CircularGradientProgressView).show()
            }
        } else if ((binding.endView as CircularGradientProgressView).visibility == VISIBLE) {
            (binding.startView as MaterialButton).text =
                savedButtonText ?: (binding.startView as MaterialButton).text
            (binding.endView as CircularGradientProgressView).visibility = GONE
            (binding.endView as CircularGradientProgressView).hide()
        }
    }
}
