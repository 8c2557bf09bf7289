/*
 * Review sheet state: place name, picked-image count, Done enabled flag.
 */
package app.createpost

data class State(val placeName: String, val imageCount: Int, val isButtonEnable: Boolean)
