package app.getstarted

class ButtonStateUpdater(
    val page: Int,
    val textId: Int,
    val buttonKind: Int
) : (SignupState) -> SignupState {
    /**
     * Replaces page and textId. The current buttonState is kept apart from labelRes, so
     * showLoading survives.
     */
    override fun invoke(current: SignupState): SignupState = SignupState(
        page = page,
        textId = textId,
        buttonState = current.buttonState.copy(labelRes = buttonKind)
    )
}
