package app.map.viewmodel

import androidx.core.os.bundleOf
import app.callback.ErrorSink
import app.mapupdate.MapUpdateListener
import app.search.MapFeedBridge
import app.userprofile.dialog.UserParams
import app.userprofile.dialog.UserSliderDialog

/**
 * The listener of a map update card, bound to its row: a user tapped in the card's text opens in the
 * user slider over the updates screen, as a tapped update does.
 */
class MapUpdateCardListener(owner: MapUpdateViewHolder) : ErrorSink(owner), MapUpdateListener {
    override fun onIdClick(id: String) {
        val adapter = (owner as MapUpdateViewHolder).listener.target as app.feed.MapUpdateAdapter
        val fragment = (adapter.listener as MapFeedBridge).target as MapUpdatesFragment
        UserSliderDialog().apply { arguments = bundleOf("OBJECT" to UserParams(id, "map_updates", false)) }
            .show(fragment.parentFragmentManager, UserSliderDialog::class.simpleName)
    }
}
