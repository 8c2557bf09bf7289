/*
 * Factory tied to a CardListFragment whose result depends on kind. Kind 0 builds a CardListAdapter
 * around the fragment's itemListener; any other kind opens a SearchFragment seeded with the
 * fragment's last map parameters and returns Unit, so callers must cast the Any result.
 */
package app.ui.map

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFragment
import app.search.SearchFragmentParam

final class FragmentSupplier(private val f: CardListFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val adapter = CardListAdapter(f.itemListener)
                // Holds back restoring saved scroll position until the adapter has items, so a
                // list filled later keeps its old place.
                adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                return adapter
            }
            else -> {
                val searchFragment = SearchFragment().apply {
                    // Only the north-east and south-west corners are passed, split into latitude
                    // and longitude, together with target, zoom and bearing.
                    arguments = bundleOf(
                        "OBJECT" to SearchFragmentParam(
                            currentTarget = f.lastParams.currentTarget,
                            zoom = f.lastParams.zoom,
                            bearing = f.lastParams.bearing,
                            northEastLat = f.lastParams.northEast.latitude,
                            northEastLng = f.lastParams.northEast.longitude,
                            southWestLat = f.lastParams.southWest.latitude,
                            southWestLng = f.lastParams.southWest.longitude
                        )
                    )
                }
                f.activityFragment.replaceFragmentWithDefaults(searchFragment, f.parentFragmentManager)
                return Unit
            }
        }
    }

}
