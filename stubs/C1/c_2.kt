package C1

import java.util.concurrent.Executor

/**
 * Stands for a listener of an AbstractResolvableFuture (concurrent-futures), whose own class is
 * private to the library: the task run on completion, its executor and the next listener.
 */
class c_2(@JvmField val task: Runnable?, @JvmField val executor: Executor?, @JvmField var next: c_2?)
