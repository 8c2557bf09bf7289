/*
 * Carries the dispatcher and error manager that share-card rendering uses.
 */
package app.share

import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher

internal class ShareCeliacHelper(
    val dispatcher: CoroutineDispatcher,
    val errorManager: ErrorManager
)
