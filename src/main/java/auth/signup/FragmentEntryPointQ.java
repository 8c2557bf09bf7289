/*
 * Declares no members and serves only as a type to implement or cast to.
 */
package auth.signup;

public interface FragmentEntryPointQ {}
