/*
 * Wraps a BackPressedHandler in a data class, so equality compares the handler.
 */
package app.mainscreen

import app.backpress.BackPressedHandler

data class BackPressedDelegate(val function: BackPressedHandler)
