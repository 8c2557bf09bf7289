/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to it.
 * Equality and hash code follow the wrapped function, so two adapters over equal functions count
 * as the same observer.
 */
package app.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
