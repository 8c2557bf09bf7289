// Out of the build. The kinds of EventBackCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of EventBackCallback.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// EventBackCallback.kt, first commit lines 52-55:
                    parentFragmentManager.b0(
                        resultBundle,
                        "PRICE_SCREEN_KEY"
                    )

// EventBackCallback.kt, first commit lines 110-113:
                        parentFragmentManager.b0(
                            result,
                            "PRICE_SCREEN_KEY"
                        )

// EventBackCallback.kt, first commit lines 135-138:
                        parentFragmentManager.b0(
                            result,
                            "PRICE_SCREEN_KEY"
                        )

// EventBackCallback.kt, first commit lines 156-159:
                        parentFragmentManager.b0(
                            result,
                            "PRICE_SCREEN_KEY"
                        )
