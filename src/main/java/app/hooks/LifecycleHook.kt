package app.hooks

/** Can be set back to its starting state. */
interface LifecycleHook {
    fun reset()
}
