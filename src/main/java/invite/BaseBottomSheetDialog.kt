package invite

import app.sheet2.BaseBottomSheetDialogFragment

/** Bottom sheet base whose sheet opens fully expanded when [shouldExpandFully]. */
open class BaseBottomSheetDialog : BaseBottomSheetDialogFragment() {

    open fun shouldExpandFully(): Boolean = false

    override fun isFullscreenSheet(): Boolean = shouldExpandFully()
}
