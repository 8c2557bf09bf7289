/*
 * Empty common base for map UI states such as SavedPlaces and Title.
 */
package app.explore.model;

public abstract class MapUiState {
}
