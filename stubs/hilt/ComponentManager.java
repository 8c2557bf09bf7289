package hilt;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Stands for Hilt's FragmentComponentManager under the name the camera and step-menu sheets' bases
 * give it: builds the fragment's component from its activity's; getActivity finds the activity
 * behind a context.
 */
public class ComponentManager extends FragmentComponentManager {
    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    public static Context getActivity(Context context) {
        return findActivity(context);
    }
}
