/*
 * One Comparator class serves four element types, chosen by kind: 0 for TagListItem.Tag (by model
 * priority), 1 for ReorderCategoryModel, 2 for TagCategories, and any other value for TagObject.
 * Each case compares getPriority values in ascending order, and the kind must match the element
 * type being sorted.
 */
package app.tags;

import app.reorder.ReorderCategoryModel;

import com.steps.app.steps.v3.ui.model.map.TagCategories;
import com.steps.app.steps.v3.ui.model.map.TagObject;
import com.steps.app.steps.v3.ui.model.tag.TagListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator implements Comparator {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                TagListItem.Tag tag = (TagListItem.Tag) first;
                TagListItem.Tag otherTag = (TagListItem.Tag) second;
                // compareValues places a null priority before any non-null one and treats two
                // nulls as equal.
                return ComparisonsKt.compareValues(tag.getModel().getPriority(), otherTag.getModel().getPriority());
            case 1:
                ReorderCategoryModel reorderCategoryModel = (ReorderCategoryModel) first;
                ReorderCategoryModel otherReorderCategoryModel = (ReorderCategoryModel) second;
                return ComparisonsKt.compareValues(reorderCategoryModel.getPriority(), otherReorderCategoryModel.getPriority());
            case 2:
                TagCategories tagCategories = (TagCategories) first;
                TagCategories otherTagCategories = (TagCategories) second;
                return ComparisonsKt.compareValues(tagCategories.getPriority(), otherTagCategories.getPriority());
            // Every kind other than 0, 1 or 2 lands here, so a mismatched kind throws
            // ClassCastException on the first comparison.
            default:
                TagObject tagObject = (TagObject) first;
                TagObject otherTagObject = (TagObject) second;
                return ComparisonsKt.compareValues(tagObject.getPriority(), otherTagObject.getPriority());
        }
    }
}
