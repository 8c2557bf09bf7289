package app.clicks

import android.view.View
import app.map.viewmodel.MapUpdateViewHolder2
import app.map.viewmodel.MapUpdatesFragment
import app.search.MapFeedBridge
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/**
 * A map update row's plain click; kind 12 is the row's close icon (MapUpdateViewHolder2), which
 * takes the row's update off the updates screen's list.
 */
class ViewClickListener(private val holder: MapUpdateViewHolder2, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.bindingAdapterPosition == -1) return
        val adapter = holder.listener.value as app.feed.MapUpdateAdapter
        val item = adapter.currentList[holder.bindingAdapterPosition] as MapUpdateModel
        val screen = (adapter.listener as MapFeedBridge).target as MapUpdatesFragment
        screen.viewModel.removeMapUpdate(item.id)
    }
}
