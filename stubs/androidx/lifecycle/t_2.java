package androidx.lifecycle;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands for a helper class under a shortened name in this package (not Lifecycle's own): x is
 * ViewBindings.findChildViewById.
 */
public final class t_2 {

    private t_2() {
    }

    public static <T extends View> T x(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
