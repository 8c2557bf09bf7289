package qf

/**
 * Stands for KeyboardVisibilityEvent's listener (not served) under its shortened name: c gets
 * whether the soft keyboard is open.
 */
interface c_2 {
    fun c(isOpen: Boolean)
}
