package app.di2;

import app.collect.Preconditions2;
import app.collect.ReadOnlyMap;

import app.components.ActivityEntry;

import app.deeplink.CategoryInfo;
import app.deeplink.DeepLinkEntry;

import app.hilt.HiltComponentEntry;

import app.injector.InjectorEntry;

import app.mainscreen.MainScreenEntry;

import app.mapbuilder.ImmutableMapBuilder;

import app.provider.MapProvider;

import app.steps.core.AuthMethod;

import app.viewmodel.ViewModelModule;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import onboarding.OnboardingEntry;

/**
 * Top-level component that holds the module and the ProviderHolder, and passes both on to objects
 * it builds, such as the ViewModelModule in createServiceMap.
 */
public final class AppComponent implements
        OnboardingEntry,
        MainScreenEntry,
        DeepLinkEntry,
        CategoryInfo, 
        HiltComponentEntry,
        ActivityEntry,
        InjectorEntry {
    public final AppComponent2 module;
    /**
     * Always refers to this instance; it is final and set during construction.
     */
    public final AppComponent self = this;
    public final ProviderHolder dependencies;
    /**
     * Both arguments are stored as given, with no null checks; a null only shows up when a builder
     * method uses it.
     */
    public AppComponent(AppComponent2 module, ProviderHolder dependencies) { 
        this.module = module;
        this.dependencies = dependencies;
    }
    // Builds a 72-entry map of keys set to true and pairs it with the view model module
    public final AuthMethod createServiceMap() {
        // This check is on a constant, so it always passes. When keys change, keep this 72, the 72
        // below and the number of put calls (72 now) equal.
        Preconditions2.checkNonNegative(72, "expectedSize");
        ImmutableMapBuilder mapBuilder = new ImmutableMapBuilder(72);
        // Every value is true, so the map carries information only through which keys are present.
        mapBuilder.put("qd.n", true);
        mapBuilder.put("zc.m", true);
        mapBuilder.put("Lb.o", true);
        mapBuilder.put("xc.h", true);
        mapBuilder.put("fd.q", true);
        mapBuilder.put("bc.r", true);
        mapBuilder.put("Eb.k0", true);
        mapBuilder.put("Hb.q", true);
        mapBuilder.put("Nc.k", true);
        mapBuilder.put("qc.v0", true);
        mapBuilder.put("nc.q", true);
        mapBuilder.put("lc.y", true);
        mapBuilder.put("oc.o", true);
        mapBuilder.put("lc.c0", true);
        mapBuilder.put("pc.i", true);
        mapBuilder.put("fd.N", true);
        mapBuilder.put("Eb.A0", true);
        mapBuilder.put("ec.m", true);
        mapBuilder.put("Db.s", true);
        mapBuilder.put("Cb.B", true);
        mapBuilder.put("Jb.F", true);
        mapBuilder.put("Ab.w", true);
        mapBuilder.put("Xb.f0", true);
        mapBuilder.put("Pb.w2", true);
        mapBuilder.put("uc.z", true);
        mapBuilder.put("ac.v", true);
        mapBuilder.put("cc.M", true);
        mapBuilder.put("cd.S", true);
        mapBuilder.put("Bb.N", true);
        mapBuilder.put("Bb.o0", true);
        mapBuilder.put("hc.C", true);
        mapBuilder.put("vc.f", true);
        mapBuilder.put("dd.I", true);
        mapBuilder.put("ic.i2", true);
        mapBuilder.put("uc.Y", true);
        mapBuilder.put("Ec.v", true);
        mapBuilder.put("Gb.r", true);
        mapBuilder.put("Gb.Y", true);
        mapBuilder.put("Fc.D", true);
        mapBuilder.put("Gc.F0", true);
        mapBuilder.put("ic.x2", true);
        mapBuilder.put("Pc.i", true);
        mapBuilder.put("Nc.Q", true);
        mapBuilder.put("Qc.v", true);
        mapBuilder.put("Yc.u", true);
        mapBuilder.put("Rc.w", true);
        mapBuilder.put("rc.j", true);
        mapBuilder.put("Cb.c0", true);
        mapBuilder.put("jc.O", true);
        mapBuilder.put("Mc.x", true);
        mapBuilder.put("Xc.w", true);
        mapBuilder.put("Wc.C", true);
        mapBuilder.put("Uc.b0", true);
        mapBuilder.put("Fb.C", true);
        mapBuilder.put("fc.g", true);
        mapBuilder.put("Zc.C", true);
        mapBuilder.put("ad.m", true);
        mapBuilder.put("Bc.s", true);
        mapBuilder.put("Eb.m1", true);
        mapBuilder.put("bd.A", true);
        mapBuilder.put("Lc.m", true);
        mapBuilder.put("Kc.u", true);
        mapBuilder.put("wc.x", true);
        mapBuilder.put("Ac.p", true);
        mapBuilder.put("qc.H1", true);
        mapBuilder.put("Rb.o", true);
        mapBuilder.put("Ib.n", true);
        mapBuilder.put("hd.S", true);
        mapBuilder.put("gd.v", true);
        mapBuilder.put("jd.j", true);
        mapBuilder.put("kd.p", true);
        mapBuilder.put("ld.h", true);
        ReadOnlyMap map = mapBuilder.build();
        // The built map reaches AuthMethod wrapped in a MapProvider, not passed directly.
        MapProvider mapProvider = new MapProvider(map);
        ProviderHolder dependencies = this.dependencies;
        AppComponent2 module = this.module;
        // ViewModelModule gets the same module and dependencies references that this component
        // holds.
        ViewModelModule viewModelModule = new ViewModelModule(6, module, dependencies);
        // Every call builds a new map, MapProvider, ViewModelModule and AuthMethod; nothing is
        // cached between calls.
        return new AuthMethod(25, mapProvider, viewModelModule);
    }

    /**
     * The factory from which Hilt makes this activity's and its fragments' default view-model
     * factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createServiceMap().factory;
    }

    /**
     * Builds the component of one of this activity's fragments.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new SubComponent(module, self);
            }
        };
    }
}
