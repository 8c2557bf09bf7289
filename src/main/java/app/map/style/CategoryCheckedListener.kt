/*
 * Forwards a row toggle to the fragment's view model as a CategoryClick with the row's id and its
 * new state.
 */
package app.map.style

class CategoryCheckedListener constructor(
    private val fragment: SelectCategoriesFragment
) : OnTopicCheckedListener {
    override fun onItemChecked(id: String, isSelected: Boolean) {
        fragment.viewModel.onEvent(
            CategoryClick(
                id,
                isSelected
            )
        )
    }
}
