package support;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Stands for Hilt's fragment helpers under a shortened name, handing on to hilt-android:
 * getViewModelFactory is DefaultViewModelFactories.getFragmentFactory, isHiltWrapper is
 * FragmentGetContextFix.isFragmentGetContextFixDisabled.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static boolean isHiltWrapper(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
