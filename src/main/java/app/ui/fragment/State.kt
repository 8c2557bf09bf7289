/*
 * Holds the menu's row list, which may be null and has untyped items.
 */
package app.ui.fragment

data class State(val menuList: List<Any>?){

}
