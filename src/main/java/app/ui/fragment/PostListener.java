/*
 * Callback through which a selected Post is handed to a listener.
 */
package app.ui.fragment;

import com.steps.app.steps.v3.ui.model.post.Post;

public interface PostListener {
    void onPostSelected(Post post);
}
