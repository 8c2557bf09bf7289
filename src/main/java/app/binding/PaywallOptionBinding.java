package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The map welcome message screen (EditMapWelcomeFragment): the auto-send switch, the message field
 * and the toolbar header.
 */
public final class PaywallOptionBinding implements ViewBinding
{
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkBoxSwitch;
    public final EditText etWelcomeMessage;
    public final HeaderItemBinding header;

    public PaywallOptionBinding(final ConstraintLayout root, final AppCompatCheckBox checkBoxSwitch, final EditText etWelcomeMessage, final HeaderItemBinding header) {
        this.root = root;
        this.checkBoxSwitch = checkBoxSwitch;
        this.etWelcomeMessage = etWelcomeMessage;
        this.header = header;
    }

    /** The message field, as SwitchingTextWatcher reads it. */
    public EditText getMessageInput() {
        return this.etWelcomeMessage;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
