package Ha;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.steps.app.steps.R;

/**
 * View binding of the home screen's layout (res/layout/home.xml): the containers MainActivity puts
 * the map, overlays and dialogs in, and the logout animation with its progress indicator.
 */
public final class HomeBinding implements ViewBinding {
    private final FrameLayout root;
    public final FrameLayout flHomeContainer;
    public final FrameLayout flOverlayContainer;
    public final FrameLayout flDialogContainer;
    public final FrameLayout flLogoutAnimation;
    public final CircularProgressIndicator progress;

    private HomeBinding(FrameLayout root) {
        this.root = root;
        flHomeContainer = root.findViewById(R.id.fl_home_container);
        flOverlayContainer = root.findViewById(R.id.fl_overlay_container);
        flDialogContainer = root.findViewById(R.id.fl_dialog_container);
        flLogoutAnimation = root.findViewById(R.id.fl_logout_animation);
        progress = root.findViewById(R.id.progress);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding((FrameLayout) inflater.inflate(R.layout.home, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
