/*
 * View-model holding a mutable current post, starting from a State built with null.
 */
package app.ui.fragment;

import com.steps.app.steps.v3.ui.model.post.Post;

import app.sheet2.StateViewModel;

public final class PostState extends StateViewModel<State, Object> {
    public Post post;

    public PostState() {
        super(new State(null));
    }
}
