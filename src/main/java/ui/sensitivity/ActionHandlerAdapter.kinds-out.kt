// Out of the build. The kinds of ActionHandlerAdapter that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ActionHandlerAdapter.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ActionHandlerAdapter.kt, first commit lines 74-84:
            is OpenFollowers -> {
                val activity = receiver.parentFragmentManager
                // A null context is sent as "NONE", and the source is always "onePost".
                FragmentNavigator.openFollowers(
                    activity,
                    locationId = action.locationId,
                    events = action.context ?: "NONE",
                    source = "onePost"
                )
            }

