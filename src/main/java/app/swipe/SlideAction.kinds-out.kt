// Out of the build. The kinds of SlideAction that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of SlideAction.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// SlideAction.kt, first commit lines 16-21:
    
    constructor(fragment: HomeFragment, alpha: Float) {
        kind = 1
        target = fragment
        value = alpha
    }

// SlideAction.kt, first commit lines 39-50:
            else -> {
                val fragment = target as HomeFragment
                val alpha = value
                val emptyBinding = HomeFragment.NO_STATE
                
                // Requires the fragment's binding to be set; a null binding throws
                // NullPointerException here.
                fragment.binding!!.controls.button.setAlpha(alpha)
                fragment.binding!!.controls.fab.setAlpha(alpha)
                fragment.binding!!.contentView.setAlpha(alpha)
                fragment.binding!!.controls.extendedFab.setAlpha(alpha)
            }
