/*
 * Groups the enter-phone screen's views, passed in by whoever looked them up, behind the
 * ViewBinding root. There is no inflate, so each field holds exactly the reference given to the
 * constructor, and containerItem is itself a nested binding whose own views are reached through
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView;

/**
 * View binding of the enter-phone screen, built by EnterPhoneFragment from its layout. The terms
 * and privacy text is also the policy text that hides while the keyboard is open.
 */
public final class EnterPhoneBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnSendCode;
    public final CircularGradientProgressView progress;
    public final EditText etMobileNumber;
    public final FrameLayout flBottom;
    public final ImageView ivBack;
    public final TextView tvError;
    public final TextView tvNotRightNow;
    public final TextView tvTerms;
    public final TextView tvPolicy;
    public final ContainerItemBinding containerItem;

    /**
     * Takes ten arguments but sets eleven fields, and checks none of them for null.
     */
    public EnterPhoneBinding(
            ConstraintLayout root,
            MaterialButton btnSendCode,
            CircularGradientProgressView progress,
            EditText etMobileNumber,
            FrameLayout flBottom,
            ImageView ivBack,
            TextView tvError,
            TextView tvNotRightNow,
            TextView tvTerms,
            ContainerItemBinding containerItem
    ) {
        this.root = root;
        this.btnSendCode = btnSendCode;
        this.progress = progress;
        this.etMobileNumber = etMobileNumber;
        this.flBottom = flBottom;
        this.ivBack = ivBack;
        this.tvError = tvError;
        this.tvNotRightNow = tvNotRightNow;
        this.tvTerms = tvTerms;
        // Both fields point at one view, so setting text or visibility through either one changes
        // what the other shows.
        this.tvPolicy = tvTerms;
        this.containerItem = containerItem;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
