package app.util5

import android.os.Bundle
import androidx.fragment.app.Fragment

/** [AppUtils.listenFragmentResult] on this fragment. */
fun Fragment.listenFragmentResult(key: String, listener: (String, Bundle) -> Unit) =
    AppUtils.listenFragmentResult(this, key, listener)
