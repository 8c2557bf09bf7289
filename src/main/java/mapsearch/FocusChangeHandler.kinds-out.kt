// Out of the build. The kinds of FocusChangeHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of FocusChangeHandler.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// FocusChangeHandler.kt, first commit lines 27-41:
            1 -> {
                val binding2 = target as c_2
                binding2.t(binding2.u())
            }
            else -> {
                val binding3 = target as h_2
                binding3.l = hasFocus
                binding3.q()
                // Gaining focus only sets l and calls q(); losing it also runs t(false) and clears
                // m.
                if (!hasFocus) {
                    binding3.t(false)
                    binding3.m = false
                }
            }
