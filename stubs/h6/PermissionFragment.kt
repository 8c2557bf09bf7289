/*
 * Stand-in for a runtime-permissions library that no registry serves: the headless fragment that
 * shows the system request and hands each permission's status to the request's listeners.
 */
package h6

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {

    /** The request whose listeners hear the next result. */
    var request: c_2? = null

    /** A request asked for before this fragment was attached; it runs on attach. */
    var y: (() -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        val statuses = granted.map { (permission, isGranted) ->
            when {
                isGranted -> PermissionStatus.GRANTED
                shouldShowRequestPermissionRationale(permission) -> PermissionStatus.DENIED
                else -> PermissionStatus.PERMANENTLY_DENIED
            }
        }
        request?.let { current -> current.a.toList().forEach { it.onStatuses(statuses) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        y?.invoke()
        y = null
    }

    fun g(permissions: Array<String>) {
        launcher.launch(permissions)
    }
}
