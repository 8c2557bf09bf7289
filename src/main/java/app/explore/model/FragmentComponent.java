package app.explore.model;

/**
 * Declares nothing; HiltBindingFragment casts generatedComponent() through it to SubComponent, the
 * fragment component that implements it.
 */
public interface FragmentComponent {
}
