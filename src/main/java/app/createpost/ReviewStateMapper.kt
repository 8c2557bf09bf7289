package app.createpost

// kind: 0 sets the title, 1 refreshes the button from the text, 2 also refreshes the image count
class ReviewStateMapper(
    private val model: CreateReviewViewModel,
    private val kind: Int
) : (State) -> State {
    /**
     * Values are read from the model when this runs, not when the mapper is built.
     */
    override fun invoke(state: State): State {
        return when (kind) {
            0 -> state.copy(placeName = model.title)
            1 -> state.copy(isButtonEnable = model.bodyText.isNotEmpty())
            else -> state.copy(
                imageCount = model.attachments.size,
                isButtonEnable = model.bodyText.isNotEmpty()
            )
        }
    }
}
