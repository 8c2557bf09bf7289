// Out of the build. The kinds of EventBackCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of EventBackCallback.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// EventBackCallback.kt, first commit lines 16-18:
import app.ui.paywall2.PriceScreenViewModel
import backpress.BackPressedCallback
import bundles.BundleUtils

// EventBackCallback.kt, first commit lines 40-57:
            // Every listed tag that D finds triggers dismiss and a pop. The result is posted under
            // PRICE_SCREEN_KEY even when no tag matched.
            0 -> {
                (target as SuccessPaymentFragment).apply {
                    val resultBundle = BundleUtils.bundleOf("BOOLEAN" to true)
                    for (tag in screenClassNames) {
                        val childFragment = parentFragmentManager.D(tag)
                        if (childFragment != null) {
                            dismiss()
                            FragmentTransactions.popFragment(parentFragmentManager, childFragment)
                        }
                    }
                    parentFragmentManager.b0(
                        resultBundle,
                        "PRICE_SCREEN_KEY"
                    )
                }
            }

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
