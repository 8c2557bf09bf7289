package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding shared by several layouts holding a container, two views and a text label.
 */
public final class ContentVariantBinding implements ViewBinding {

    /**
     * Picks the view getRoot() returns and its cast: kind 3 returns iconView as a CardView, kind 5 casts
     * root to FrameLayout, all others cast root to ConstraintLayout.
     */
    public final int kind;

    /**
     * Root container view of the layout.
     */
    public final ViewGroup root;

    /**
     * View used for an icon or image.
     */
    public final View iconView;

    /**
     * TextView showing the label.
     */
    public final TextView captionView;

    /**
     * Additional bound view.
     */
    public final View badgeView;

    public ContentVariantBinding(
            ViewGroup root,
            View iconView,
            TextView captionView,
            TextView badgeView,
            int kind
    ) {
        this.kind = kind;
        this.root = root;
        this.iconView = iconView;
        this.captionView = captionView;
        this.badgeView = badgeView;
    }

    /**
     * Same fields as the previous overload, but badgeView comes before captionView; which overload
     * runs depends on whether the third argument is a TextView.
     */
    public ContentVariantBinding(
            ConstraintLayout root,
            View iconView,
            View badgeView,
            TextView captionView,
            int kind
    ) {
        this.kind = kind;
        this.root = root;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.captionView = captionView;
    }

    /**
     * Kind 3: iconView must be a CardView, since getRoot() returns it cast that way.
     */
    public ContentVariantBinding(
            CardView iconView,
            ConstraintLayout root,
            CardView badgeView,
            TextView captionView
    ) {
        this.kind = 3;
        this.iconView = iconView;
        this.root = root;
        this.badgeView = badgeView;
        this.captionView = captionView;
    }

    /**
     * Kind 7: the EditText is kept as badgeView and the ImageView as iconView.
     */
    public ContentVariantBinding(
            ConstraintLayout root,
            EditText badgeView,
            ImageView iconView,
            TextView captionView
    ) {
        this.kind = 7;
        this.root = root;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.captionView = captionView;
    }

    public static ContentVariantBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        View rootView = inflater.inflate(2131558729, parent, false);

        // The three ids are checked in turn; the first missing one throws and later ones are
        // skipped.
        ImageView pickupLocIconRef = (ImageView) ViewBindings.findChildViewById(rootView, 2131362346);

        if (pickupLocIconRef == null) {
            throw missingId(rootView, 2131362346);
        }

        ImageView dropLocIconRef = (ImageView) ViewBindings.findChildViewById(rootView, 2131362393);

        if (dropLocIconRef == null) {
            throw missingId(rootView, 2131362393);
        }

        TextView pickupLocTxtfrom = (TextView) ViewBindings.findChildViewById(rootView, 2131362394);

        if (pickupLocTxtfrom == null) {
            throw missingId(rootView, 2131362394);
        }

        // The third argument is an ImageView, not a TextView, so this resolves to the second
        // constructor: the second image becomes badgeView and the text captionView. Kind 8 has no
        // case in getRoot() and takes the default ConstraintLayout cast.
        return new ContentVariantBinding(
                (ConstraintLayout) rootView,
                pickupLocIconRef,
                dropLocIconRef,
                pickupLocTxtfrom,
                8
        );
    }

    /** The ViewBinding form with attachToParent; attached, the root is added to parent. */
    public static ContentVariantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ContentVariantBinding binding = inflate(inflater, parent);
        if (attachToParent) parent.addView(binding.root);
        return binding;
    }

    /** The views under the names the search list's rows read: icon, badge and caption. */
    public final View getFirstView() {
        return iconView;
    }

    public final View getSecondView() {
        return badgeView;
    }

    public final TextView getTextView() {
        return captionView;
    }

    /** The badge view under the name the menu rows read. */
    public final View getIvBadge() {
        return badgeView;
    }

    private static NullPointerException missingId(
            View root,
            int id
    ) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 7:  return (ConstraintLayout) root;
            case 6:  return (ConstraintLayout) root;
            case 5:  return (FrameLayout) root;
            case 4:  return (ConstraintLayout) root;
            case 3:  return (CardView) iconView;
            case 2:  return (ConstraintLayout) root;
            case 1:  return (ConstraintLayout) root;
            case 0:  return (ConstraintLayout) root;
            default: return (ConstraintLayout) root;
        }
    }
}
