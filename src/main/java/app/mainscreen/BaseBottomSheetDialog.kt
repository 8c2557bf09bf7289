package app.mainscreen

import app.sheet2.BaseBottomSheetDialogFragment

/** Bottom sheet base whose sheet opens fully expanded when [isFullScreen]. */
open class BaseBottomSheetDialog : BaseBottomSheetDialogFragment() {

    open fun isFullScreen(): Boolean = false

    override fun isFullscreenSheet(): Boolean = isFullScreen()
}
