/*
 * Empty marker type; HiltBindingFragmentAlt casts its generated component to it.
 */
package app.tags;

public interface TagSource {}
