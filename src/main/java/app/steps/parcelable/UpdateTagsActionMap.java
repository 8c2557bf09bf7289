/*
 * Builds a table once, when the class loads, that turns each UpdateTagsParams.TagAction ordinal
 * into a case number from 1 to 6, so a switch over tag actions can branch on ints.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams;

// Lookup table from UpdateTagsParams.TagAction ordinals to switch case numbers.
public abstract class UpdateTagsActionMap {
    public static final int[] $SwitchMap$com$steps$app$steps$v3$data$worker$workerArgs$UpdateTagsParams$TagAction;

    static {
        // The array is sized by values().length, so every ordinal has a slot; an action not listed
        // below keeps 0, outside the 1 to 6 range used here.
        int[] cases = new int[UpdateTagsParams.TagAction.values().length];
        try {
            cases[UpdateTagsParams.TagAction.CREATE_TAGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UpdateTagsParams.TagAction.EDIT_TAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: whatever DELETE_TAGS's ordinal is, that slot gets 3, so a lookup by its
            // ordinal yields case 3.
            cases[UpdateTagsParams.TagAction.DELETE_TAGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UpdateTagsParams.TagAction.CREATE_TAG_CATEGORY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UpdateTagsParams.TagAction.EDIT_TAG_CATEGORY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UpdateTagsParams.TagAction.DELETE_TAG_CATEGORY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$steps$app$steps$v3$data$worker$workerArgs$UpdateTagsParams$TagAction = cases;
    }
}
