/*
 * Builds the context a themed view should inflate with. It reads materialThemeOverlay from the
 * view's attributes and default style. When an overlay exists and is not already applied, it wraps
 * the context in that overlay. It then layers the view's android:theme on top, or the app theme
 * attribute when android:theme is absent. Without an overlay, the original context is returned
 * unchanged.
 */
package app.theme;

import app.resources.R;
import app.view.ThemedContextWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeOverlayUtils {
    /**
     * Order matters: index 0 is android:theme and index 1 is the app theme attribute, which is
     * used as a fallback.
     */
    public static final int[] themeAttrs =
            new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] materialOverlayAttrs =
            new int[] {R.attr.materialThemeOverlay};

    // Wraps the context in the materialThemeOverlay, then re-applies the view's own theme on top of it.
    public static Context wrapContext(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
            TypedArray overlayArray = context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
            int overlayResId = overlayArray.getResourceId(0, 0);
            overlayArray.recycle();
            // Skips wrapping when the context is already a ThemedContextWrapper for the same
            // overlay, so repeated calls do not nest wrappers.
            boolean alreadyApplied = context instanceof ThemedContextWrapper
                    && ((ThemedContextWrapper) context).themeResId == overlayResId;
            // A resource id of 0 means no overlay was set.
            if (overlayResId != 0 && !alreadyApplied) {
                ThemedContextWrapper wrapper = new ThemedContextWrapper(context, overlayResId);
                // Read from the original context without a default style, so only the view's
                // explicit theme attributes count.
                TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
                int themeResId = themeArray.getResourceId(0, 0);
                int appThemeResId = themeArray.getResourceId(1, 0);
                themeArray.recycle();
                if (themeResId == 0) {
                    themeResId = appThemeResId;
                }
                if (themeResId != 0) {
                    // Passing true forces the view theme's values to replace those the overlay
                    // already set.
                    wrapper.getTheme().applyStyle(themeResId, true);
                }
                return wrapper;
            }
            return context;
    }
}
