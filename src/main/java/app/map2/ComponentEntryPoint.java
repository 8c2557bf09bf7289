/*
 * Empty marker interface that HiltBaseFragment casts its generated component to.
 */
package app.map2;

public interface ComponentEntryPoint {
}
