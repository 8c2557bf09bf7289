package app.map

import androidx.lifecycle.Observer
import app.ui.paywall.PaywallActionDispatcher
import kotlin.jvm.internal.FunctionAdapter
import ui.sensitivity.ActionHandlerAdapter

/**
 * Wraps a one-argument function as a LiveData observer. The kind only tags the instance and plays
 * no part in equality or hashing.
 */
class ObserverFunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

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

    /**
     * Whatever the wrapped function returns is discarded.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashing both go through the wrapped function, so two adapters around the same
     * function are equal even when their kinds differ.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
