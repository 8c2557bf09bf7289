// Out of the build. The kinds of DeferredAction that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of DeferredAction.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// DeferredAction.kt, first commit lines 31-45:
            0 -> {

                val f = target as MapSearchFragment

                if (!flag) {

                    f.binding!!.etSearch.clearFocus()

                } else {

                    f.binding!!.etSearch.requestFocus()

                }
            }


// DeferredAction.kt, first commit lines 107-120:

            else -> {

                val f = target as MapFragment

                if (flag) {

                    f.binding!!.cameraControl.show()

                } else {

                    f.binding!!.cameraControl.hide()

                }
            }
