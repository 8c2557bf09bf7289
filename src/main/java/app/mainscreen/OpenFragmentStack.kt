/*
 * Navigation event carrying an untyped list; equality compares the list.
 */
package app.mainscreen

data class OpenFragmentStack(val list: List<*>) : NavigationEvent()
