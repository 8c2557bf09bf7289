package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding class for a layout containing a Lottie animation and a text label.
 */
public final class LottieTextBinding implements ViewBinding {

    /** The root view of the layout. */
    public final ConstraintLayout root;

    /** Lottie animation view. */
    public final LottieAnimationView animationView;

    /** Text view for the label. */
    public final TextView labelView;

    /**
     * Constructor for LottieTextBinding.
     *
     * @param root          The root view.
     * @param animationView The Lottie animation view.
     * @param labelView     The TextView for the label.
     */
    public LottieTextBinding(
            ConstraintLayout root,
            LottieAnimationView animationView,
            TextView labelView) {
        // References are kept as given; the constructor neither checks for null nor touches the
        // animation or label.
        this.root = root;
        this.animationView = animationView;
        this.labelView = labelView;
    }

    public static LottieTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.lottie_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LottieTextBinding((ConstraintLayout) root, root.findViewById(app.R.id.animationView),
                root.findViewById(app.R.id.labelView));
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        // Always the ConstraintLayout root, so the animation and label are reached only through
        // their fields.
        return root;
    }
}
