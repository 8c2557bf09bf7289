/*
 * Supplies the wrapped fragment as a function object; every kind, listed or falling to else,
 * returns that same fragment.
 */
package app.invite

import androidx.fragment.app.Fragment

class FragmentHostProvider(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Fragment {
    override fun invoke(): Fragment {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
            15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> fragment
            else -> fragment
        }
    }
}
