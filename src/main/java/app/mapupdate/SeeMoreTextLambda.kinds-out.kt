// Out of the build. The kind of SeeMoreTextLambda that no file constructs and that cannot compile (it names
// a class the tree does not hold), taken out of SeeMoreTextLambda.kt and kept here as it stood in the first
// commit (README, "Sources kept out").

// SeeMoreTextLambda.kt, first commit line 4:
import verification.SeeMoreAction

// SeeMoreTextLambda.kt, first commit lines 14-16:
            0 -> {
                return SeeMoreAction (textView, 1)
            }
