package hiltcomponents;

/** Hilt's GeneratedComponentManager under the name the camera and step-menu sheets' bases give it. */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
