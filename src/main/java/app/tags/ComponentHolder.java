/*
 * Empty marker type; InjectableFragmentB casts its generated component to it.
 */
package app.tags;

public interface ComponentHolder {}
