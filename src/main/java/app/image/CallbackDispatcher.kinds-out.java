// Out of the build. The kinds of CallbackDispatcher that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of CallbackDispatcher.java and kept
// here as they stood in the first commit (README, "Sources kept out").

// CallbackDispatcher.java, first commit lines 54-57:
            // The position offset is forwarded, but the pixel offset is dropped.
            case 0:
                ((h_2) this.target).i(position, positionOffset);
                return;
