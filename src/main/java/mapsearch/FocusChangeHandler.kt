package mapsearch

import android.view.View
import androidx.core.content.ContextCompat
import com.steps.app.steps.R
import h7.c_2
import h7.h_2

/**
 * Focus listener shared by several targets, selected by [handlerId].
 */
class FocusChangeHandler(private val target: Any, private val handlerId: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Any handlerId other than 0 or 1 casts the target to h_2, so a mismatched target throws
        // ClassCastException.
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
            1 -> {
                val binding2 = target as c_2
                binding2.t(binding2.u())
            }
            else -> {
                val binding3 = target as h_2
                binding3.l = hasFocus
                binding3.q()
                // Gaining focus only sets l and calls q(); losing it also runs t(false) and clears
                // m.
                if (!hasFocus) {
                    binding3.t(false)
                    binding3.m = false
                }
            }
        }
    }
}
