package app.map

/**
 * Immutable screen state. The view model replaces it with copy rather than changing fields.
 */
data class RatingTagsModel(
    val showBackArrow: Boolean = false, // Whether to show the back arrow
    val stepName: String? = null, // The step name
    val title: Int? = null, // The title resource
    val description: Int? = null, // The description resource
    val isAddCategoryVisible: Boolean = false, // Whether the add category button is visible
    val isLoading: Boolean = false, // Whether the data is loading
    val isLoadingStep: Boolean = false // Whether the step data is loading
) {
    /**
     * Prints every field in declaration order. A new field must be appended here, or it will be
     * left out of the output.
     */
    override fun toString() = StringBuilder().apply {
        append("RatingTagsModel(showBackArrow=")
        append(showBackArrow)
        append(", stepName=")
        append(stepName)
        append(", title=")
        append(title)
        append(", description=")
        append(description)
        append(", isAddCategoryVisible=")
        append(isAddCategoryVisible)
        append(", isLoading=")
        append(isLoading)
        append(", isLoadingStep=")
        append(isLoadingStep)
        append(")")
    }.toString()
}
