package cache;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's fragment helpers under the names the map screen's base gives them: the fragment's
 * default view-model factory, and whether the getContext fix is disabled.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static boolean isLargeScreen(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
