package app.tags;

/**
 * Base of the category editor's one-time actions that EditCategoryViewModel sends
 * (ShowDiscardChangesDialog).
 */
public abstract class AnalyticsHolder2 {
}
