package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {

    /**
     * kind only chooses a branch in getRoot(), and every branch returns textView.
     */
    public final int kind;

    public final TextView textView;

    public TextOnlyBinding(
            TextView textView,
            TextView textView1,
            int kind
    ) {
        this.kind = kind;
        this.textView = textView;
    }

    public TextOnlyBinding(
            TextView textView
    ) {
        this.kind = 2;
        this.textView = textView;
    }

    public static TextOnlyBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToRoot is false; the layout's root must itself be a TextView or the cast below
        // throws ClassCastException.
        View rootView = inflater.inflate(2131558551, parent, false);

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This single-argument constructor fixes kind at 2.
        return new TextOnlyBinding((TextView) rootView);
    }

    /** The ViewBinding form with attachToParent; attached, the root is added to parent. */
    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TextOnlyBinding binding = inflate(inflater, parent);
        if (attachToParent) parent.addView(binding.textView);
        return binding;
    }

    /** The row is the text view itself, so callers set its text and colours on the root. */
    @Override
    public final TextView getRoot() {
        switch (kind) {
            case 0:
                return textView;
            case 1:
                return textView;
            case 2:
            default:
                return textView;
        }
    }
}
