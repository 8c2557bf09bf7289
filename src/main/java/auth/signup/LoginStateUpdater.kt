package auth.signup

    /**
     * Met à jour les flags de l'état de la scène.
     */
    internal fun LoginViewModel.updateState(isFacebookButtonVisible: Boolean, isButtonEnabled: Boolean) {
        updateState(
            object : (LoginScreenState) -> LoginScreenState {

                // Only isVersionC and isFacebookAvailable change; copy keeps every other field.
                override fun invoke(state: LoginScreenState) = state.copy(
                    isVersionC = isFacebookButtonVisible,
                    isFacebookAvailable = isButtonEnabled
                )

            }
        )
    }
