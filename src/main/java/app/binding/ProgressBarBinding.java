package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Layout binding for a FrameLayout containing a linear progress indicator.
 */
public final class ProgressBarBinding implements ViewBinding {

    /**
     * Root FrameLayout of the layout.
     */
    public final FrameLayout root;

    /**
     * Linear progress indicator.
     */
    public final LinearProgressIndicator progressBar;

    /**
     * Constructs a new ProgressBarBinding instance.
     */
    public ProgressBarBinding(
            FrameLayout root,
            LinearProgressIndicator progressBar
    ) {
        // Kept as passed; no progress value or visibility is set here.
        this.root = root;
        this.progressBar = progressBar;
    }

    /**
     * Returns the FrameLayout root that holds the indicator.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
