/*
 * Holds the report dialog's views as its owner passes them: the AppCompat send button, the etWrite
 * text field, the close icon and the character-count text under one ConstraintLayout. It looks
 * nothing up itself and only returns rootView from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The report dialog: its send button, the reason field, the close icon and the character count.
 */
public final class ReportBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final EditText etWrite;
    public final ImageView closeButton;
    public final TextView charCount;

    /**
     * Each argument is stored unchanged, and no view is checked for null.
     */
    public ReportBinding(final ConstraintLayout rootView, final AppCompatButton button, final EditText etWrite, final ImageView closeButton, final TextView charCount) {
        this.rootView = rootView;
        this.button = button;
        this.etWrite = etWrite;
        this.closeButton = closeButton;
        this.charCount = charCount;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
