package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout containing an image and a corresponding text label.
 */
public final class ImageTextBinding implements ViewBinding {

    /**
     * Selects a branch in getRoot(); every branch, default included, returns root, so kind changes
     * nothing there.
     */
    public final int kind;

    /**
     * Root view of the layout.
     */
    public final ConstraintLayout root;

    /**
     * ImageView for displaying a visual element.
     */
    public final ImageView imageView;

    /**
     * TextView with the label text.
     */
    public final TextView textView;

    /**
     * Constructs a new ImageTextBinding instance.
     */
    public ImageTextBinding(
            ConstraintLayout root,
            ImageView imageView,
            TextView textView,
            int kind
    ) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    /** The text under the name the step's more-info rows read (kind 2). */
    public final TextView getTvTitle() {
        return this.textView;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    /**
     * Inflates the binding from a layout resource and optional parent.
     */
    public static ImageTextBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent
    ) {
        // attachToRoot is false, so parent only lends layout parameters and may be null.
        View rootView = layoutInflater.inflate(
                2131558548,
                parent,
                false
        );

        // The image is checked first; if both ids are missing, only the image id appears in the
        // exception.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362395);
        if (imageView == null) {
            throw missingId(rootView, 2131362395);
        }

        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362942);
        if (textView == null) {
            throw missingId(rootView, 2131362942);
        }

        // The root is cast after both checks, so a root that is not a ConstraintLayout passes the
        // id checks and then throws ClassCastException. Kind is fixed at 1.
        return new ImageTextBinding(
                (ConstraintLayout) rootView,
                imageView,
                textView,
                1
        );
    }

    /** The ViewBinding form with attachToParent; attached, the root is added to parent. */
    public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        ImageTextBinding binding = inflate(layoutInflater, parent);
        if (attachToParent) parent.addView(binding.root);
        return binding;
    }

    /** The image under the name the tags lists' category rows read (their more icon). */
    public final ImageView getIvMore() {
        return this.imageView;
    }

    /** The image under the name the gallery's folder rows read. */
    public final ImageView getIvAlbum() {
        return this.imageView;
    }

    private static NullPointerException missingId(
            View rootView,
            int viewId
    ) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
