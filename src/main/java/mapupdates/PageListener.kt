package mapupdates

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import app.createpost.SourceLoader
import app.imageviewer.ImageViewerFragment
import app.sheet2.BaseFragment

/**
 * A tap on a map update card's photo pager ([kind] 0, for [model] in [holder]): the card's photos
 * open full size in the screen that shows the card.
 */
class PageListener(val kind: Int, val model: Any?, val holder: Any?) : SourceLoader {
    override fun onItemClick(view: View, list: ArrayList<*>) {
        val fragment = view.findFragment<BaseFragment>()
        val viewer = ImageViewerFragment().apply { arguments = bundleOf("ARRAY" to list, "POSITION" to 0) }
        fragment.activityFragment.replaceFragment(viewer, fragment.parentFragmentManager)
    }
}
