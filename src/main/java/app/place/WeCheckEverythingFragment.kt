package app.place

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WeCheckEverythingBinding
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import ui.error.UiErrorHandler

/** How places are vetted, opened from the place header's gluten-free block; close goes back. */
@ScreenName(name = "WeCheckEverythingFragment")
class WeCheckEverythingFragment : HiltBaseBindingFragmentCopy<WeCheckEverythingBinding>() {
    /** Set by its Hilt base, as on the other screens. */
    lateinit var uiErrorHandler: UiErrorHandler

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WeCheckEverythingBinding =
        WeCheckEverythingBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ivClose.setOnDebouncedClickListener { closeFragment() }
    }
}
