package app.di2;

import app.components.ScopeEntry;
import app.components.ViewModelEntry;

import app.injector.InjectorEntry;


public final class ProviderHolder implements
        ViewModelEntry,
        ScopeEntry, 
        InjectorEntry {
    public final AppComponent2 module;
    /**
     * Always refers to this instance.
     */
    public final ProviderHolder self = this;
    public final ge.c_2 provider;
    public ProviderHolder(AppComponent2 module) { 
        this.module = module;
        // One BindingProvider is created per holder, and callers reach it only through the wrapped
        // provider field.
        this.provider = ge.a_2.a(new BindingProvider());
    }
}
