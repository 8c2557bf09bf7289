package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.steps.app.steps.v3.ui.views.CircularGradientProgressView;

/**
 * View binding for a layout containing a circular progress indicator and a message TextView.
 */
public final class ProgressTextBinding implements ViewBinding {

    /**
     * Root view of the layout.
     */
    public final LinearLayout root;

    /**
     * Circular progress view.
     */
    public final CircularGradientProgressView progressView;

    /**
     * The progress view, under the name the profile dialog reads.
     */
    public final CircularGradientProgressView includeView;

    /**
     * TextView displaying a message.
     */
    public final TextView labelView;

    /**
     * Constructs a new ProgressTextBinding instance.
     *
     * @param root         root view of the layout
     * @param progressView progress indicator view
     * @param labelView    label text view
     */
    public ProgressTextBinding(
            LinearLayout root,
            CircularGradientProgressView progressView,
            TextView labelView
    ) {
        this.root = root;
        this.progressView = progressView;
        this.includeView = progressView;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Binds a root view to this binding.
     *
     * @param rootView XML root view to bind
     * @return A new instance of ProgressTextBinding
     * @throws NullPointerException if required views are missing
     */
    public static ProgressTextBinding bind(View rootView) {
        // The progress view is required; a null result for this id throws before the label id is
        // looked at.
        final CircularGradientProgressView progressView =
                (CircularGradientProgressView) ViewBindings.findChildViewById(rootView, 2131362049);

        if (progressView == null) {
            throw missingId(rootView, 2131362049);
        }

        final TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, 2131363015);
        if (labelView == null) {
            throw missingId(rootView, 2131363015);
        }

        // The root is cast, not checked: a rootView that is not a LinearLayout throws
        // ClassCastException here, after both ids were found.
        return new ProgressTextBinding(
                (LinearLayout) rootView,
                progressView,
                labelView
        );
    }

    /**
     * Returns rather than throws, so call sites can write "throw missingId(...)" and the compiler
     * sees the branch end. The message carries the id's resource name.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
