/*
 * Creates a ShowPlacesAction and stores it on the fragment before calling its onFinished.
 */
package app.map2

class StartSessionAction(
    private val fragment: MapFragment,
    private val speed: String,
    private val duration: Double
) : () -> Unit {
    override fun invoke() {
        val action = ShowPlacesAction(fragment, speed, duration)
        fragment.showPlacesAction = action
        action.onFinished()
    }
}
