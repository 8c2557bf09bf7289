/*
 * Resolves an Executor from the container given to j, under an o_2 key made of one of four K7
 * classes (picked by id) and Executor, and returns it wrapped in h0_2; nothing is cached between
 * calls.
 */
package app.di

import K7.a_2
import K7.b_2
import K7.c_2
import K7.d_2
import S7.o_2
import Xe.h0_2
import java.util.concurrent.Executor
import y.d0_2

class ExecutorFactory(val id: Int) : S7.d_2 {

    companion object {
        @JvmField
        val IO_EXECUTOR = ExecutorFactory(0)
        @JvmField
        val BACKGROUND_EXECUTOR = ExecutorFactory(1)
        @JvmField
        val NETWORK_EXECUTOR = ExecutorFactory(2)
        @JvmField
        val DATABASE_EXECUTOR = ExecutorFactory(3)
        @JvmField
        val UI_EXECUTOR = ExecutorFactory(4)
    }

    override fun j(container: d0_2): Any {
        // Id 4 (UI_EXECUTOR) and any id above 3 take else, so they get the d_2 executor, the same
        // one as id 0.
        return when (id) {
            0 -> h0_2(container.b(o_2(d_2::class.java, Executor::class.java)) as Executor)
            1 -> h0_2(container.b(o_2(a_2::class.java, Executor::class.java)) as Executor)
            2 -> h0_2(container.b(o_2(c_2::class.java, Executor::class.java)) as Executor)
            3 -> h0_2(container.b(o_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> h0_2(container.b(o_2(d_2::class.java, Executor::class.java)) as Executor)
        }
    }
}
