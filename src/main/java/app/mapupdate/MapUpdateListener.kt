package app.mapupdate

/** Told about taps on a map update card (MapUpdateView): the id of the user or step tapped. */
interface MapUpdateListener {
    fun onIdClick(id: String)
}
