// Out of the build. The kinds of EditorActionHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of EditorActionHandler.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// EditorActionHandler.kt, first commit lines 70-88:
            2 -> {

                return with(owner as SearchFragment) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        ViewHelpers.hideKeyboard(binding!!.etSearch)
                        viewModel.submitQuery("Done")

                    } else {

                        ViewHelpers.hideKeyboard(binding!!.etSearch)

                    }

                    true
                }
            }

