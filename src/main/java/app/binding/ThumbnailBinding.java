package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m4.a_2;

/**
 * Holds one image under a ConstraintLayout root. The variant is kept, but b() returns root for any
 * value.
 */
public final class ThumbnailBinding implements a_2
{
    public final int variant;
    public final ImageView thumbnail;
    public final ConstraintLayout root;

    public ThumbnailBinding(final ConstraintLayout root, final ImageView thumbnail, final int variant) {
        this.variant = variant;
        this.root = root;
        this.thumbnail = thumbnail;
    }

    @Override
    public View b() {
        switch (this.variant) {
            default: {
                return this.root;
            }
        }
    }
}
