/*
 * Declares no members, so implementing it adds no obligations.
 */
package feedback;

public interface FragmentEntryPoint {
}
