/*
 * Inflates reply_item and holds the reply's avatar, username, text and menu icon. inflate handles
 * inflation and optional attachment, then reads the children by their reply-prefixed ids. The
 * public constructor takes views that were found elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A reply under a review: the author's avatar and name, the reply text and the menu button.
 */
public final class ReplyItemBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final ShapeableImageView ivProfileImage;
    public final TextView tvUsername;
    public final TextView text;
    public final ImageView ibMenu;

    public ReplyItemBinding(final ConstraintLayout rootView, final ShapeableImageView ivProfileImage, final TextView tvUsername, final TextView text, final ImageView ibMenu) {
        this.rootView = rootView;
        this.ivProfileImage = ivProfileImage;
        this.tvUsername = tvUsername;
        this.text = text;
        this.ibMenu = ibMenu;
    }

    public static ReplyItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false returns the reply's own root and takes layout params from
        // parent; a null parent is accepted at this step.
        final View root = inflater.inflate(app.R.layout.reply_item, parent, false);
        // The view is added by hand afterwards, so parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Field names differ from the ids: ivProfileImage is replyAvatar, tvUsername is
        // replyUsername, text is replyText and ibMenu is replyMenu. A missing id leaves its field
        // null.
        return new ReplyItemBinding((ConstraintLayout) root, root.findViewById(app.R.id.replyAvatar), root.findViewById(app.R.id.replyUsername),
                root.findViewById(app.R.id.replyText), root.findViewById(app.R.id.replyMenu));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
