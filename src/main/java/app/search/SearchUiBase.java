/*
 * Declares an empty abstract class with no members or behaviour of its own.
 */
package app.search;

public abstract class SearchUiBase {}
