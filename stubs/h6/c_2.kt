/*
 * Stand-in for a runtime-permissions library that no registry serves (its request object, under
 * its shortened name): the permissions [b] asked for through the headless fragment [c], and the
 * listeners [a] that hear the statuses.
 */
package h6

import e6.a_2

class c_2(val c: PermissionFragment, val b: Array<String>) {
    val a: MutableList<a_2> = mutableListOf()
}
