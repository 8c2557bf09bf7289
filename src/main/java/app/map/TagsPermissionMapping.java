/*
 * Static table from TagsPermission ordinals to switch case numbers: NOT_FOLLOWER gives 1,
 * NOT_ALLOWED gives 2, and every other constant keeps the default 0. Each assignment has its own
 * try, so a constant missing at run time throws NoSuchFieldError and leaves only its own slot at
 * 0.
 */
package app.map;

import com.steps.app.steps.v3.ui.model.tag.TagsPermission;

public abstract class TagsPermissionMapping {
    public static final int[] $SwitchMap$com$steps$app$steps$v3$ui$model$tag$TagsPermission;

    static {
        int[] mapping = new int[TagsPermission.values().length];
        try {
            mapping[TagsPermission.NOT_FOLLOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TagsPermission.NOT_ALLOWED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$steps$app$steps$v3$ui$model$tag$TagsPermission = mapping;
    }
}
