/*
 * Wraps a FrameLayout root with a caller-chosen kind. getRoot() returns that same root whichever
 * branch kind selects, so kind never changes the result.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameVariantBinding implements ViewBinding {

    public final int kind;

    public final FrameLayout root;

    public FrameVariantBinding(
            FrameLayout root,
            int kind
    ) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 1:
                return root;
            case 0:
            default:
                return root;
        }
    }
}
