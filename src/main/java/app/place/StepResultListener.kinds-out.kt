// Out of the build. The kind of StepResultListener that no file constructs and that cannot compile (it
// names a fragment member, mediaResultHandler, that no version of the place profile holds), taken out of
// StepResultListener.kt and kept here as it stood in the first commit (README, "Sources kept out").

// StepResultListener.kt, first commit lines 178-181:
            5 -> {
                val bundle = value as Bundle
                x.mediaResultHandler.handleResult(bundle)
            }
