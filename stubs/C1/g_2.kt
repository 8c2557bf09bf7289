package C1

/** Stands for concurrent-futures' AbstractResolvableFuture under its shortened name. */
typealias g_2 = androidx.concurrent.futures.AbstractResolvableFuture<*>
