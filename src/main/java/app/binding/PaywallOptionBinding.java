package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import m4.a_2;

/**
 * The map welcome message screen (EditMapWelcomeFragment): the auto-send switch, the message field
 * and the toolbar header.
 */
public final class PaywallOptionBinding implements a_2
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
    public View b() {
        return this.root;
    }
}
