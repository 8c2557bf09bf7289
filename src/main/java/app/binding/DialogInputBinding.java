/*
 * Inflates dialog_input and binds its reply field and submit button under a FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DialogInputBinding implements ViewBinding
{
    public final FrameLayout rootView;
    public final EditText etReply;
    public final MaterialButton submitButton;

    public DialogInputBinding(final FrameLayout rootView, final MaterialButton submitButton, final EditText etReply) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.etReply = etReply;
    }

    public static DialogInputBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true, LayoutInflater returns
        // parent itself, so parent must then be a FrameLayout for the cast below.
        final View root = inflater.inflate(app.R.layout.dialog_input, parent, attachToParent);
        // The views come from unchecked findViewById calls, so a missing one becomes a null field.
        return new DialogInputBinding((FrameLayout) root, root.findViewById(app.R.id.submitButton), root.findViewById(app.R.id.etReply));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
