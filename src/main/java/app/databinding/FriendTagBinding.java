/*
 * Inflates the friend tag layout and keeps references to its views, so callers need no lookups.
 * The root also serves as the container field. inflate adds the root to the parent only when
 * asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A friend tag chip: its background (container), name, up to three friends' avatars and the plus
 * badge shown when there are none.
 */
public final class FriendTagBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The same object as root; there is no separate container view.
     */
    public final ConstraintLayout container;
    public final TextView nameView;
    public final ShapeableImageView ivFriend1;
    public final ShapeableImageView ivFriend2;
    public final ShapeableImageView ivFriend3;
    public final View fPlus;

    private FriendTagBinding(final ConstraintLayout root, final TextView nameView, final ShapeableImageView ivFriend1,
                             final ShapeableImageView ivFriend2, final ShapeableImageView ivFriend3, final View fPlus) {
        this.root = root;
        this.container = root;
        this.nameView = nameView;
        this.ivFriend1 = ivFriend1;
        this.ivFriend2 = ivFriend2;
        this.ivFriend3 = ivFriend3;
        this.fPlus = fPlus;
    }

    public static FriendTagBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply the layout params
        // even when the root is not added.
        final ConstraintLayout root = (ConstraintLayout) inflater.inflate(app.R.layout.item_friend_tag, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        // findViewById returns null for an ID the layout lacks, so any of these fields can be null
        // in that case.
        return new FriendTagBinding(root, root.findViewById(app.R.id.friendTagName), root.findViewById(app.R.id.ivFriend1),
                root.findViewById(app.R.id.ivFriend2), root.findViewById(app.R.id.ivFriend3), root.findViewById(app.R.id.fPlus));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
