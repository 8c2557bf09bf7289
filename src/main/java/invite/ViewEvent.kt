package invite

import androidx.lifecycle.SavedStateHandle
import app.util.ArrayUtils

/** What the invite-friends sheet and its permission prompt tell the view model. */
sealed interface ViewEvent

object InviteClicked : ViewEvent

object MaybeLaterClicked : ViewEvent

object PermissionGranted : ViewEvent

object PermissionDenied : ViewEvent

/** The contacts permission was denied for good. */
object AdminMenuItem : ViewEvent

/** Ask for the contacts permission. */
object RequestContactsPermission : ViewAction

/** Close the sheet (maybe later). */
object CreationKeys : ViewAction

/** Removes a screen argument once the view model has read it. */
fun SavedStateHandle.clearSavedStateKey(key: String) = ArrayUtils.removeKey(this, key)
