package ge;

/**
 * Stands for Dagger's dagger.internal.Provider under its obfuscated name: a binding's provider.
 */
public interface c_2 extends dagger.internal.Provider<Object> {
}
