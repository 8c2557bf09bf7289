/*
 * Implements RandomBase by delegating every call to the calling thread's ThreadLocalRandom, so no
 * generator state is shared between threads.
 */
package app.random

import app.random.base.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomBase() {

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from,until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from,until)

    override val random: Random
        get() = ThreadLocalRandom.current()
}
