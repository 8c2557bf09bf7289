// Out of the build. The kinds of SeeMoreTextLambda that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of SeeMoreTextLambda.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// SeeMoreTextLambda.kt, first commit lines 14-16:
            0 -> {
                return SeeMoreAction (textView, 1)
            }
