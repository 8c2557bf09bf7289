/*
 * Bundles the views of one place row of the pin card list: the place image, name and description,
 * the bookmark, like and share icons, the liked-by view and a progress view. The caller finds each
 * view and passes it to the constructor, which only stores it, and root is what getRoot hands
 * back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView;
import com.steps.app.steps.v3.ui.views.UserLikedView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a place's pin card row, as PinCardAdapter looks them up.
 */
public final class PinCardBinding implements ViewBinding
{
    /**
     * Top layout of the row; because getRoot returns it, this is the view to add to a parent or
     * hand to a view holder.
     */
    public final ConstraintLayout root;
    public final ImageView ivBookmark;
    public final ImageView ivLike;
    public final ShapeableImageView ivPlace;
    public final ImageView ivShare;
    public final TextView tvPlaceDescription;
    public final TextView tvPlaceName;
    public final UserLikedView userLikedView;
    public final CircularGradientProgressView progressView;

    /**
     * Arguments are stored unchecked, so a missing view shows up only when its field is used.
     */
    public PinCardBinding(final ConstraintLayout root, final ImageView ivBookmark, final ImageView ivLike, final ShapeableImageView ivPlace, final ImageView ivShare, final TextView tvPlaceDescription, final TextView tvPlaceName, final UserLikedView userLikedView, final CircularGradientProgressView progressView) {
        this.root = root;
        this.ivBookmark = ivBookmark;
        this.ivLike = ivLike;
        this.ivPlace = ivPlace;
        this.ivShare = ivShare;
        this.tvPlaceDescription = tvPlaceDescription;
        this.tvPlaceName = tvPlaceName;
        this.userLikedView = userLikedView;
        this.progressView = progressView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
