package app.map2;

/**
 * Empty marker interface with no members for implementers to define.
 */
public interface UiState {
}
