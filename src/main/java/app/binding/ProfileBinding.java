/*
 * Inflates the user_profile_slider layout on its own and gathers the profile's follow-or-edit and
 * share buttons, the empty-bio text, the gAll group, a shimmer binding and a progress-text
 * binding. The two nested bindings are built from child views of the same root, so all seven
 * fields describe one view tree. inflate never attaches that tree, so the caller adds getRoot to a
 * container itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * The user profile slider: follow-or-edit and share buttons, the empty-bio prompt, the group of
 * content views (gAll), the loading shimmer and the error text with its progress view.
 */
public final class ProfileBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final MaterialButton mbFollowOrEdit;
    public final MaterialButton mbShare;
    public final TextView tvUserBioEmpty;
    public final Group gAll;
    public final ShimmerLayoutBinding shimmerLayout;
    public final ProgressTextBinding progressText;

    /**
     * Keeps the arguments as given; inflate is the path that ties them to one layout.
     */
    public ProfileBinding(final ConstraintLayout rootView, final MaterialButton mbFollowOrEdit, final MaterialButton mbShare, final TextView tvUserBioEmpty, final Group gAll, final ShimmerLayoutBinding shimmerLayout, final ProgressTextBinding progressText) {
        this.rootView = rootView;
        this.mbFollowOrEdit = mbFollowOrEdit;
        this.mbShare = mbShare;
        this.tvUserBioEmpty = tvUserBioEmpty;
        this.gAll = gAll;
        this.shimmerLayout = shimmerLayout;
        this.progressText = progressText;
    }

    public static ProfileBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its XML layout_ attributes until a
        // container adds it, so the caller must add it before it is shown.
        final View root = inflater.inflate(app.R.layout.user_profile_slider, null, false);
        // The root must be a ConstraintLayout, and missing child ids give null. The shimmer child
        // is cast to ShimmerFrameLayout and wrapped together with the constant 1, while the
        // progress-text child is handed to ProgressTextBinding.bind.
        return new ProfileBinding((ConstraintLayout) root, root.findViewById(app.R.id.mbFollowOrEdit), root.findViewById(app.R.id.mbShare),
                root.findViewById(app.R.id.tvUserBioEmpty), root.findViewById(app.R.id.gAll),
                new ShimmerLayoutBinding((ShimmerFrameLayout) root.findViewById(app.R.id.shimmerLayout), 1),
                ProgressTextBinding.bind(root.findViewById(app.R.id.progressText)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
