/*
 * Wraps FragmentManager transactions. replaceFragment picks a container by fragment type, sets the
 * animations, tags the fragment and its back stack entry with its class simple name, and commits
 * allowing state loss. popFragment pops the top entry or pops back to a class name. addFragment,
 * show and showFragment add dialog fragments with a plain commit. Because names are class simple
 * names, popping by fragment matches any entry made by a fragment of that class.
 */
package app.sheet2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.explore.model.HomeFragment
import app.map2.MapFragment

class FragmentTransactions {
    /** [popFragment] for callers that hold no instance; it keeps no state. */
    companion object {
        fun popFragment(fragmentManager: FragmentManager, fragment: Fragment? = null) =
            FragmentTransactions().popFragment(fragmentManager, fragment)
    }

    fun replaceFragment(
        fragment: Fragment,
        fragmentManager: FragmentManager,
        animation: FragmentAnimation = FragmentAnimation.RIGHT_TO_LEFT,
        addToBackStack: Boolean = true
    ) {
        // The pop animations run when this transaction is reversed from the back stack.
        val transaction = fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                animation.enterAnim,
                animation.exitAnim,
                animation.popEnterAnim,
                animation.popExitAnim
            )
        }
        // Choose container based on fragment type
        val containerId = when {
            // Order matters: the two type checks win. Only other fragments reach the third case,
            // which picks another container when a fragment already sits in the one MapFragment
            // uses.
            fragment is HomeFragment -> 2131362241
            fragment is MapFragment -> 2131362239
            fragmentManager.findFragmentById(2131362239) != null -> 2131362240
            else -> 2131362246
        }
        transaction.replace(containerId, fragment, fragment::class.simpleName)
        transaction.setReorderingAllowed(true)
        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.simpleName)
        }
        // Does not throw after the activity's state is saved, but such a change can be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    /** [replaceFragment] with its default animation and back stack, as the screens call it. */
    fun replaceFragmentWithDefaults(fragment: Fragment, fragmentManager: FragmentManager) =
        replaceFragment(fragment, fragmentManager)

    /** [replaceFragment] with its defaults, as the notification centre and the sign-up screens call it. */
    fun navigate(fragment: Fragment, fragmentManager: FragmentManager) = replaceFragment(fragment, fragmentManager)

    fun popFragment(fragmentManager: FragmentManager, fragment: Fragment? = null) {
        if (fragment != null) {
            // Example: with entries A, B, C, passing a B instance pops B and C; with no matching
            // name, nothing is popped.
            fragmentManager.popBackStack(
                fragment::class.simpleName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else fragmentManager.popBackStack()
    }

    fun addFragment(
        fragment: DialogFragment,
        fragmentManager: FragmentManager,
        containerId: Int? = null,
        addToBackStack: Boolean = false
    ) {
        val transaction = fragmentManager.beginTransaction()
        if (containerId != null) {
            transaction.add(containerId, fragment, fragment::class.simpleName)
        } else {
            transaction.add(fragment, fragment::class.simpleName)
        }
        transaction.setReorderingAllowed(true)

        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.simpleName)
        }
        // Unlike replaceFragment, this throws IllegalStateException if called after the state is
        // saved.
        transaction.commit()
    }

    /** Shows a dialog fragment, added without a container as DialogFragment.show adds it. */
    fun show(fragment: DialogFragment, fragmentManager: FragmentManager, addToBackStack: Boolean = false) =
        addFragment(fragment, fragmentManager, null, addToBackStack)

    fun showFragment(fragment: DialogFragment, fragmentManager: FragmentManager, addToBackStack: Boolean = false) =
        show(fragment, fragmentManager, addToBackStack)
}
