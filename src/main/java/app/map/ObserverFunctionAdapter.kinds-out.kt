// Out of the build. The kinds of ObserverFunctionAdapter that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ObserverFunctionAdapter.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ObserverFunctionAdapter.kt, first commit lines 17-35:
    // The extra parameter only selects which kind the adapter gets
    constructor(function: ActionMethodReference) : this(2, function)

    constructor(function: ActionMethodReference, variant: Byte) : this(3, function)

    constructor(function: ActionMethodReference, variant: Char) : this(8, function)

    constructor(function: ActionMethodReference, variant: Int) : this(9, function)

    constructor(function: PaywallActionDispatcher) : this(12, function)

    constructor(function: PaywallActionDispatcher, variant: Byte) : this(15, function)

    constructor(function: PaywallActionDispatcher, variant: Char) : this(17, function)

    constructor(function: PaywallActionDispatcher, variant: Int) : this(22, function)

    constructor(function: ActionHandlerAdapter) : this(23, function)

