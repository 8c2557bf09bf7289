package app.view

import android.view.View

/**
 * A helper the map profile sheet keeps for its [view] under [kind] 7 (MapProfileBottomSheetView);
 * no file of this version calls it, so it holds only what it was built with.
 */
class ViewHelper(val view: View, val kind: Int)
