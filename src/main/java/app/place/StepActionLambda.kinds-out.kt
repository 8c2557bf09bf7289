// Out of the build. The kinds of StepActionLambda that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of StepActionLambda.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// StepActionLambda.kt, first commit line 4:
import app.binding.CollageBinding

// StepActionLambda.kt, first commit lines 27-30:
            1 -> {
                (x.binding!! as CollageBinding).stepSlider.collapse()
                Unit
            }
