package auth.signup

import kotlinx.coroutines.delay

/**
 * Invokes [onDone] after a delay of 250ms in the caller coroutine.
 */
public class DelayedCallback(public val onDone: () -> Unit) {
  suspend operator fun invoke() {
    // If the coroutine is cancelled during this delay, onDone is never called.
    delay(250)
    onDone()
  }
}
