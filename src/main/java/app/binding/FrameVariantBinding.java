package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameVariantBinding implements m4.a_2 {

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
    public final View b() {
        // Kind 1 and every other kind return the same FrameLayout root.
        switch (kind) {
            case 1:
                return root;
            case 0:
            default:
                return root;
        }
    }
}
