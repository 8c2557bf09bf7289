/*
 * Empty marker interface that HiltBaseBindingFragmentCopy casts its generated component to.
 */
package app.place;

public interface HiltMarker {
}
