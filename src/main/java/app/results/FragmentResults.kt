package app.results

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Hands [fragment] the parcelable of type [T] that a result posted under [requestKey] carries. */
inline fun <reified T : Parcelable> listenFragmentResult(fragment: Fragment, requestKey: String, crossinline listener: (T) -> Unit) {
    fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { _, result: Bundle ->
        @Suppress("DEPRECATION")
        result.keySet().firstNotNullOfOrNull { result.get(it) as? T }?.let { listener(it) }
    }
}

/** Hands [listener] each result posted under [requestKey] while this fragment is at least started. */
fun Fragment.listenFragmentResult(requestKey: String, listener: (String, Bundle) -> Unit) =
    parentFragmentManager.setFragmentResultListener(requestKey, this) { key, result -> listener(key, result) }
