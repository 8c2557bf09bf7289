package app.mapsearch.ui

/** The map search's view work, by kind: 1, as the view goes, takes the results' adapter off the list it outlives. */
class MapSearchTask(val owner: MapSearchFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> owner.binding!!.listView.adapter = null
        }
    }
}
