// Stand-in for KeyboardVisibilityEvent's listener (net.yslibrary.keyboardvisibilityevent, not served
// here): onVisibilityChanged gets whether the soft keyboard is open.
package net.yslibrary.android.keyboardvisibilityevent

interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
