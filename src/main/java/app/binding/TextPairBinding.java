package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m4.a_2;

/**
 * Holds two text views under a ConstraintLayout root. The variant is kept, but b() returns root
 * for every value.
 */
public final class TextPairBinding implements a_2
{
    public final int variant;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ConstraintLayout root;

    public TextPairBinding(final ConstraintLayout root, final TextView primaryText, final TextView secondaryText, final int variant) {
        this.variant = variant;
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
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
