package C1

/**
 * Stands for the node of a thread waiting on an AbstractResolvableFuture (concurrent-futures),
 * whose own class is private to the library: the waiting thread and the next waiter.
 */
class f_2(@JvmField var thread: Thread?, @JvmField var next: f_2?)
