// Out of the build. The kinds of ResultHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ResultHandler.java and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// ResultHandler.java, first commit lines 34-37:
      default:
        // Mask 5 (bits 0 and 2) keeps the first and third fields; only the second is replaced from
        // the current items.
        return StepListState.copy$default((StepListState)action, null, kotlin.collections.CollectionsKt.toList((Iterable)this.viewModel.items), null, 5);
