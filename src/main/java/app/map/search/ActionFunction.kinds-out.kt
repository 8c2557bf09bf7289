// Out of the build. The kinds of ActionFunction that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ActionFunction.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ActionFunction.kt, first commit lines 22-30:

            else -> {
                val state = target as StringHeaderItem
                val t = (state.currentState().items.firstOrNull())
                // No first item or a value of 0 gives false; otherwise it matches index minus
                // position. For example, index 5 and position 2 match value 3.
                return if (t == null || t.value == 0) false
                else t.value == state.currentState().index - position
            }
