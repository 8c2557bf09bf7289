// Out of the build. The kinds of FieldUpdater that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of FieldUpdater.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// FieldUpdater.kt, first commit lines 65-74:

            else -> {
                val state = s as WelcomeMessageSettingsState
                // For example, the text "Hi" gives textLength 2. sendAutomatically is true if
                // either the message or the flag passes its check.
                return state.copy(
                    textLength = this.text.length,
                    sendAutomatically = (this.extra as WelcomeMessageSettingsViewModel).isMessageValid(this.text) || (this.extra as WelcomeMessageSettingsViewModel).isFlagValid(this.flag)
                )
            }
