package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.vanniktech.emoji.EmojiTextView;

/**
 * View binding shared by several layouts holding a root view and one further view.
 */
public final class CardVariantBinding implements ViewBinding {

    /**
     * Names the source layout, and getRoot() casts primaryView by it: 2 MaterialButton, 5 CheckBox, 10
     * ConstraintLayout, 14 FrameLayout. A kind that disagrees with the view's class makes getRoot()
     * throw ClassCastException.
     */
    public final int kind;

    /**
     * Root view of the layout.
     */
    public final View primaryView;

    /**
     * Second bound view.
     */
    public final View secondaryView;

    public CardVariantBinding(View primaryView, View secondaryView, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Sets kind 10, so primaryView must be a ConstraintLayout; the parameter type guarantees it.
     */
    public CardVariantBinding(ConstraintLayout primaryView, ImageView imageView, LinearLayout secondaryView, TextView textView) {
        this.kind = 10;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /** The image viewer's photo (kind 13): the layout's root is the PhotoView itself. */
    public PhotoView getIvImage() {
        return (PhotoView) primaryView;
    }

    /**
     * Requires the shimmer view; its absence throws before the root is cast to FrameLayout.
     */
    /** The recommendation sheet's category check box (kind 5, whose root it is). */
    public final View getCheckBox() {
        return this.primaryView;
    }

    public static CardVariantBinding bind(View rootView) {
        ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, 2131362722);
        if (shimmerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362722));
        }
        // Kind 14 below pairs with this FrameLayout cast in getRoot().
        FrameLayout rootLayout = (FrameLayout) rootView;
        return new CardVariantBinding(rootLayout, shimmerView, 14);
    }

    /** A review's attachment (kind 13): the layout's root is the PhotoView that shows it. */
    public static CardVariantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PhotoView photoView = (PhotoView) inflater.inflate(app.R.layout.item_attachment_photo, parent, false);
        if (attachToParent) {
            parent.addView(photoView);
        }
        return new CardVariantBinding(photoView, photoView, 13);
    }

    public static CardVariantBinding inflateButton(LayoutInflater inflater, ViewGroup root) {
        View inflate = inflater.inflate(2131558552, root, false);
        if (inflate != null) {
            MaterialButton button = (MaterialButton) inflate;
            // The button is both root and second view; kind 2 makes getRoot() cast it back to
            // MaterialButton.
            return new CardVariantBinding(button, button, 2);
        }
        throw new NullPointerException("rootView");
    }

    public static CardVariantBinding inflateCheckBox(LayoutInflater inflater, ViewGroup root) {
        View inflate = inflater.inflate(2131558583, root, false);
        if (inflate != null) {
            // Same root-as-both pattern; kind 5 matches the CheckBox cast in getRoot().
            CheckBox checkBox = (CheckBox) inflate;
            return new CardVariantBinding(checkBox, checkBox, 5);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Each case casts to a concrete type, so a mismatched kind fails here rather than at
     * construction. Any other kind returns primaryView uncast.
     */
    @Override
    public final View getRoot() {
        switch (kind) {
            case 16: return (ConstraintLayout) primaryView;
            case 15: return (CardView) primaryView;
            case 14: return (FrameLayout) primaryView;
            case 13: return (PhotoView) primaryView;
            case 12: return (ConstraintLayout) primaryView;
            case 11: return (ConstraintLayout) primaryView;
            case 10: return (ConstraintLayout) primaryView;
            case 9:  return (ConstraintLayout) primaryView;
            case 8:  return (ConstraintLayout) primaryView;
            case 7:  return (ImageView) primaryView;
            case 5:  return (CheckBox) primaryView;
            case 4:  return (CardView) primaryView;
            case 2:  return (MaterialButton) primaryView;
            case 1:  return (EmojiTextView) primaryView;
            default: return primaryView;
        }
    }

    /** Kind 8, the search list's saved-places row: its progress indicator. */
    public View getProgressIndicator() {
        return this.secondaryView;
    }
}
