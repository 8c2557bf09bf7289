/*
 * Matches ChoiceFormBinding except for the layout: it inflates ask_sensitivity_blue and binds its
 * radio group and submit button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.steps.app.steps.R;

import androidx.viewbinding.ViewBinding;

public final class ChoiceSheetBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final RadioGroup options;
    public final MaterialButton submitButton;

    public ChoiceSheetBinding(final ConstraintLayout rootView, final MaterialButton submitButton, final RadioGroup options) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.options = options;
    }

    public static ChoiceSheetBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached and then added by hand, so root is always the inflated view. parent
        // must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.ask_sensitivity_blue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Unchecked findViewById calls, so a missing view becomes a null field rather than an
        // exception.
        return new ChoiceSheetBinding((ConstraintLayout) root, root.findViewById(R.id.submitButton), root.findViewById(R.id.options));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
