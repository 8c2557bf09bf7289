/*
 * Holds a post, which may be null, together with an integer id.
 */
package app.ui.fragment

import com.steps.app.steps.v3.ui.model.post.Post

data class ClosePostMenuWrapper(val post: Post?, val clickableId: Int){

}
