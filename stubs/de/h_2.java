package de;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Stands for Hilt's ServiceComponentManager.ServiceComponentBuilderEntryPoint under its
 * obfuscated name: the application component builds a service's component through it.
 */
public interface h_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
