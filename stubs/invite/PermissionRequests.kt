// The runtime-permissions library's calls (see stubs/h6) under the names the invite sheet's
// contacts prompt (ContactsPermissionCoroutine) gives them: the request builder, its suspending
// send and the checks on the statuses it ends with.
package invite

import androidx.fragment.app.Fragment
import app.await.UnitMidiInputDeviceSelector
import app.cursor.CursorUtil
import app.future.FutureBridge
import h6.c_2

fun Fragment.createRequest(permission: String) = CursorUtil.permissionBuilder(this, permission)

suspend fun c_2.requestPermissionsMandatory(): Any? = UnitMidiInputDeviceSelector.requestPermissions(this)

fun Any?.isGranted() = FutureBridge.isAllGranted(this)

fun Any?.isDenied() = FutureBridge.isAnyDenied(this)

fun Any?.isPermanentlyDenied() = FutureBridge.isPermanentlyDenied(this)
