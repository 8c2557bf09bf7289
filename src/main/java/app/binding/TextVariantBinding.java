/*
 * Binds layouts whose root is a single TextView. Each factory inflates one layout without
 * attaching it, casts the root to TextView, and stores it as both primaryText and secondaryText.
 * The kind it stamps (0, 4 or 5) tags the layout. The three-argument inflate optionally attaches
 * afterwards, and getRoot() reads primaryText back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TextVariantBinding implements ViewBinding {

    public final int kind;

    /**
     * The factories store the same view in both fields; only a direct constructor call can make
     * them differ.
     */
    public final TextView primaryText;
    public final TextView secondaryText;

    public TextVariantBinding(
            TextView primaryText,
            TextView secondaryText,
            int kind
    ) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static TextVariantBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // With attachToRoot false the view returned is the layout's own root, not parent, which
        // the TextView cast needs.
        View root = inflater.inflate(2131558535, parent, false);
        // A null root throws NullPointerException naming rootView; a root of another type fails at
        // the cast with ClassCastException instead.
        if (root != null) {
            TextView textView = (TextView) root;
            return new TextVariantBinding(textView, textView, 0);
        }
        throw new NullPointerException("rootView");
    }

    /** As inflate(inflater, parent), then adds the row to parent when attachToParent is set. */
    public static TextVariantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The two-argument form never attaches, so the view is added to parent at most once here;
        // parent must be non-null when attachToParent is true.
        TextVariantBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.primaryText);
        }
        return binding;
    }

    public static TextVariantBinding inflateFooter(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        View root = inflater.inflate(2131558579, parent, false);
        if (root != null) {
            TextView textView = (TextView) root;
            // Kind 4 here and kind 5 in inflateHeader only label the source layout; getRoot() treats
            // them alike.
            return new TextVariantBinding(textView, textView, 4);
        }
        throw new NullPointerException("rootView");
    }

    public static TextVariantBinding inflateHeader(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        View root = inflater.inflate(2131558582, parent, false);
        if (root != null) {
            TextView textView = (TextView) root;
            return new TextVariantBinding(textView, textView, 5);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        // Every listed case falls through to default, so any kind, unknown values included,
        // returns primaryText, and secondaryText is never the root.
        switch (kind) {
            case 6:
            case 1:
            case 2:
            case 3:
            case 5:
            case 4:
            case 0:
            default:
                return primaryText;
        }
    }
}
