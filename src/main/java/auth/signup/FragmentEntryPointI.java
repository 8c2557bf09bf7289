/*
 * Declares no members; InjectableGenericFragment casts its generated component to this type.
 */
package auth.signup;

public interface FragmentEntryPointI {}
