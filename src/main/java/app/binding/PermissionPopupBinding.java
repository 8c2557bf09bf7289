/*
 * Carries the permission popup's card, its title and description texts and its two buttons, each
 * passed in by the caller after it has found them; nothing here inflates or looks up views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the media permission popup: its card, the two answer buttons and the texts.
 */
public final class PermissionPopupBinding implements ViewBinding {

    /**
     * The card is both a public field and, through getRoot, the root that the ViewBinding contract
     * exposes.
     */
    public final CardView rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView descriptionView;
    public final TextView titleView;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public PermissionPopupBinding(CardView rootView, Button firstButton, Button secondButton, TextView descriptionView, TextView titleView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
