package mapsearch

import android.view.View
import androidx.core.content.ContextCompat
import com.steps.app.steps.R

/**
 * Focus listener shared by several targets, selected by [handlerId].
 */
class FocusChangeHandler(private val target: Any, private val handlerId: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only kind 0 is built; the text field's end-icon kinds are in FocusChangeHandler.kinds-out.kt.
        when (handlerId) {
            0 -> {
                val binding = target as SearchByLocationFragment
                // The border is yellow while the field has focus and grey otherwise.
                val drawable = if (hasFocus) R.drawable.bg_gray_solid_16dp_outer_border_yellow else R.drawable.bg_gray_solid_16dp_outer_border_grey
                val etSearchRes = binding.binding.etSearch
                // requireContext throws if focus changes after the fragment is detached.
                val context = binding.requireContext()
                val drawable2 = ContextCompat.getDrawable(context, drawable)
                etSearchRes.setBackground(drawable2)
            }
        }
    }
}
