/*
 * Adds no members to LoginEvent and only marks a narrower kind of LoginEvent.
 */
package auth.signup;

public interface ComposeMarkerX extends LoginEvent {}
