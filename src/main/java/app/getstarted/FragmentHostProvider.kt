/*
 * Returns the host fragment for every caseIndex, because both branches of the when yield it.
 */
package app.getstarted

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentHostProvider(val host: Fragment, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        in 0..28 -> host
        else -> host
    }
}
