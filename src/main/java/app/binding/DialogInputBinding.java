package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import m4.a_2;

/**
 * The constructor takes the submit button before the input field, which is the reverse of the
 * field order.
 */
public final class DialogInputBinding implements a_2
{
    public final FrameLayout rootView;
    public final EditText input;
    public final MaterialButton submitButton;

    public DialogInputBinding(final FrameLayout rootView, final MaterialButton submitButton, final EditText input) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.input = input;
    }

    @Override
    public View b() {
        // Returns the FrameLayout root.
        return this.rootView;
    }
}
