/*
 * Exposes the application module through the Firebase and injector entry types, with no methods of
 * its own.
 */
package app.di2;

import app.firebase.FirebaseEntry;

import app.injector.InjectorEntry;

public final class ModuleHolder implements
        FirebaseEntry,
        InjectorEntry {
    public final AppComponent2 module;
    public ModuleHolder(AppComponent2 module) { 
        this.module = module;
    }
}
