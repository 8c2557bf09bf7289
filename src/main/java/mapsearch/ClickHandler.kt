/*
 * Runs one of two click actions for SearchByLocationFragment, chosen by actionId: 0 goes back
 * through the activity's back dispatcher, while 1 shows the create-place progress and passes the
 * typed search text to the view model.
 */
package mapsearch

/**
 * Click actions of [SearchByLocationFragment], selected by [actionId].
 */
class ClickHandler(private val fragment: SearchByLocationFragment, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        // Any other actionId does nothing.
        when (actionId) {
            0 -> {
                val activity = fragment.requireActivity()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                fragment.setCreatePlaceVisible(true)
                val viewModel = fragment.viewModel
                viewModel.onSearchSelected(null, fragment.binding.etSearch.text.toString())
            }
        }
    }
}
