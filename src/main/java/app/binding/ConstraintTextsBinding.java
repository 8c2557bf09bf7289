package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for a constraint layout containing two text fields.
 */
public final class ConstraintTextsBinding implements ViewBinding {

    /** The root view of the layout. */
    public final ConstraintLayout root;

    /** Title text view. */
    public final TextView titleView;

    /** Subtitle text view. */
    public final TextView subtitleView;

    /**
     * Constructor for ConstraintTextsBinding.
     *
     * @param root         The root view.
     * @param titleView    The title TextView.
     * @param subtitleView The subtitle TextView.
     */
    public ConstraintTextsBinding(
            ConstraintLayout root,
            TextView titleView,
            TextView subtitleView) {
        // The views are stored exactly as passed, with no check; a null argument leaves its field
        // null.
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return Root view.
     */
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout given to the constructor, never one of the text views.
        return root;
    }
}
