package I5

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Stands for CallbackToFutureAdapter's statics under their shortened names: A gets a future. */
object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> A(resolver: CallbackToFutureAdapter.Resolver<*>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(resolver as CallbackToFutureAdapter.Resolver<T>)
}
