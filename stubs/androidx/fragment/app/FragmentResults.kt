package androidx.fragment.app

import android.os.Bundle

/**
 * Stands for androidx.fragment's FragmentManager.setFragmentResult under its shortened name b0,
 * which takes the result before the request key.
 */
fun FragmentManager.b0(result: Bundle, requestKey: String) = setFragmentResult(requestKey, result)
