package util.compat

import util.progression.ProgressionStrategy

open class SuppressingStrategy : ProgressionStrategy {
    /**
     * Both constructors pass 0 to the base. The Int argument is never read.
     */
    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    // Below API 19 the base strategy is used instead of Throwable.addSuppressed
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // An unknown SDK level takes the same path as 19 and above, Throwable.addSuppressed.
        AndroidVersion.sdkVersion?.takeIf {it < 19}?.let {super.addSuppressed(cause,exception)}?: cause.addSuppressed(exception)
    }
}
