// Out of the build. The kinds of StepResultListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of StepResultListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// StepResultListener.kt, first commit lines 178-182:
            5 -> {
                val bundle = value as Bundle
                x.mediaResultHandler.handleResult(bundle)
            }

