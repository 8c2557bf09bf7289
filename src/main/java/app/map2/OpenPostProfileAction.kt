/*
 * Map action that carries post parameters for opening a post profile.
 */
package app.map2

import app.createpost.PostParams

data class OpenPostProfileAction(val postParams: PostParams) : MapAction() {
    override fun toString(): String = "OpenPostProfile(postParams=$postParams)"
}
