/*
 * Lazily yields an owner's ViewModelStore or its creation extras, chosen by mode.
 */
package auth.signup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class ViewModelAccessor(
    public val owner: Lazy<*>,
    public val mode: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            // Even modes up to 28 give the store; mode 3 or 30, for example, falls to the extras,
            // which are Empty when the owner has no default factory.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (owner.value as ViewModelStoreOwner).viewModelStore
            else ->
                (owner.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        }
    }
}
