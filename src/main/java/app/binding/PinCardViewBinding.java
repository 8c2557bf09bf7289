/*
 * Finds the pin card's views by id under a given root: the image and icon, the share icon, the
 * title, criteria and blurb texts, the liked-by view and the save and recommend buttons. inflate
 * adds the view_pin_card layout to a parent and then builds the binding from the container it
 * finds there. The constructor can also be used on a card that is already in the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.steps.app.steps.R;
import com.steps.app.steps.v3.ui.views.UserLikedView;

import androidx.viewbinding.ViewBinding;

/**
 * A pin card (PinCardView): the place's image or icon, title, criteria and blurb lines, who liked
 * it, and the share, save and recommend buttons.
 */
public final class PinCardViewBinding implements ViewBinding
{
    public final ConstraintLayout clCardContainer;
    public final ShapeableImageView ivStepImage;
    public final ImageView ivIcon;
    public final ImageView ivShare;
    public final TextView ratingView;
    public final TextView tvCeliacCriteria;
    public final TextView tvBlurb;
    public final UserLikedView contentView;
    public final MaterialButton mbSave;
    public final MaterialButton mbRecommend;

    public PinCardViewBinding(final View root) {
        // The root must itself be the ConstraintLayout container, or this cast throws
        // ClassCastException.
        this.clCardContainer = (ConstraintLayout) root;
        this.ivStepImage = root.findViewById(R.id.ivStepImage);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.ivShare = root.findViewById(R.id.ivShare);
        // ratingView holds the view whose id is tvPinCardTitle.
        this.ratingView = root.findViewById(R.id.tvPinCardTitle);
        this.tvCeliacCriteria = root.findViewById(R.id.tvCeliacCriteria);
        this.tvBlurb = root.findViewById(R.id.tvBlurb);
        this.contentView = root.findViewById(R.id.userLikedView);
        this.mbSave = root.findViewById(R.id.mbSave);
        this.mbRecommend = root.findViewById(R.id.mbRecommend);
    }

    /** Inflates the card into [parent], which holds it. */
    public static PinCardViewBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Attaching at inflation makes LayoutInflater return parent, not the card, so the result
        // is dropped and the card is looked up again by id on the next line.
        inflater.inflate(R.layout.view_pin_card, parent, true);
        // Requires the layout's root to carry the id clCardContainer. If no view under parent has
        // it, null reaches the constructor, the cast passes, and the first findViewById call
        // throws NullPointerException.
        return new PinCardViewBinding(parent.findViewById(R.id.clCardContainer));
    }

    @Override
    public View getRoot() {
        return this.clCardContainer;
    }
}
