package C0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Stands for Compose's ComposableLambdaImpl under its shortened name: (block, tracked, key) builds
 * the composable block that the app caches and hands on. A modifier materializer (a1.W_2.i) is
 * held the same way, untracked, so both run as composables of three arguments.
 */
class d_2(private val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, block))
}
