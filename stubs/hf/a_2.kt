package hf

import java.util.concurrent.Executor

/** Stands for the direct executor (runs each task at once on the calling thread) that a task's await listens on. */
object a_2 {
    @JvmField
    val w: Executor = Executor { it.run() }
}
