/*
 * Holds the views of a dialog layout that a caller has already looked up, so each field is just
 * the reference it was given. Nothing is inflated, searched for or checked here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The welcome message settings dialog (WelcomeMessageSettingsDialog): save, the auto-send box, the
 * message field, cancel and the text length.
 */
public final class EditBinding implements ViewBinding
{
    public final ConstraintLayout root;
    public final Button btnSave;
    public final AppCompatCheckBox box;
    public final EditText etWelcomeMessage;
    public final TextView tvCancel;
    public final TextView textView;

    /**
     * Stores the six views as passed, and any null stays null. getRoot hands out root alone, so
     * the other views reach the screen only if they sit inside it.
     */
    public EditBinding(final ConstraintLayout root, final Button btnSave, final AppCompatCheckBox box, final EditText etWelcomeMessage, final TextView tvCancel, final TextView textView) {
        this.root = root;
        this.btnSave = btnSave;
        this.box = box;
        this.etWelcomeMessage = etWelcomeMessage;
        this.tvCancel = tvCancel;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
