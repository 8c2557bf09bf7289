package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout that is a single TextView, such as a search row's tag chip (kind 7) or its
 * "+N" label (kind 6): primaryText is the root and secondaryText the text shown, the same view.
 */
public final class MergeResult implements ViewBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final int kind;

    public MergeResult(TextView primaryText, TextView secondaryText, int kind) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return primaryText;
    }
}
