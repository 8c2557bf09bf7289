/*
 * Acts as an androidx ViewModelProvider.Factory with two modes chosen by factoryType. Mode 0
 * builds a fresh ViewModelComponentImpl from the module's app component, its provider holder and a
 * SavedStateHandle taken from the extras. It then maps class names to that component's providers
 * and creates the requested ViewModel from its provider, or through a Hilt creation callback when
 * an assisted factory is found, and gives it a closeable that clears a retained lifecycle made for
 * it. Every other factoryType ignores modelClass, reads the app component from the application
 * through a Hilt entry point and returns a ScopedProvider over it and an ErrorSink holding the
 * extras. Nothing is cached on the factory between calls.
 */
package obtalio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.common.collect.ImmutableMap
import common.Allocator
import component.ViewModelModule
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import di.AppComponent
import app.di2.ProviderHolder
import di.ViewModelComponentImpl
import entrypoint.EntryPointAccess
import entrypoint.ScopedProvider
import errors.ErrorSink
import java.io.Closeable
import javax.inject.Provider

/**
 * How dependency is cast depends on the branch: a ViewModelModule when factoryType is 0, otherwise
 * a Context; a mismatch throws ClassCastException inside create.
 */
class ViewModelFactory(
    private val dependency: Any,
    private val factoryType: Int
) : ViewModelProvider.Factory {

    /**
     * Both branches cast to T without a runtime check, so a wrong type only fails later, where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (factoryType) {
            // Everything here is built fresh on each call, so each ViewModel gets its own
            // component, saved state and retained lifecycle.
            0 -> {
                // Belongs to this ViewModel alone; the closeable added below signals it once the
                // ViewModel is cleared.
                val lifecycle = RetainedLifecycleImpl()
                val module = dependency as ViewModelModule
                // Throws if the extras lack the saved-state registry owner, view model store owner
                // or view model key that androidx reads here, so callers must pass extras from a
                // real owner.
                val savedStateHandle = extras.createSavedStateHandle()
                // The module's fields are cast to concrete types, so a module holding other
                // implementations fails here with ClassCastException.
                val component = ViewModelComponentImpl(
                    module.appComponent as AppComponent,
                    module.providerHolder as ProviderHolder,
                    Allocator(18),
                    savedStateHandle
                )
                val viewModelComponent = EntryPoints.get(
                    component,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java
                ) as ViewModelComponentImpl
                // Keys are binary class names as returned by Class.name: a class k0 in package Eb
                // has the name "Eb.k0" and maps to Eb_k0Provider; the 72 entries fill the presized
                // builder exactly, and a repeated key would make build throw.
                val providers = ImmutableMap.builderWithExpectedSize<String, Provider<out ViewModel>>(72)
                    .put("qd.n", viewModelComponent.qd_nProvider)
                    .put("zc.m", viewModelComponent.zc_mProvider)
                    .put("Lb.o", viewModelComponent.Lb_oProvider)
                    .put("xc.h", viewModelComponent.xc_hProvider)
                    .put("fd.q", viewModelComponent.fd_qProvider)
                    .put("bc.r", viewModelComponent.bc_rProvider)
                    .put("Eb.k0", viewModelComponent.Eb_k0Provider)
                    .put("Hb.q", viewModelComponent.Hb_qProvider)
                    .put("Nc.k", viewModelComponent.Nc_kProvider)
                    .put("qc.v0", viewModelComponent.qc_v0Provider)
                    .put("nc.q", viewModelComponent.nc_qProvider)
                    .put("lc.y", viewModelComponent.lc_yProvider)
                    .put("oc.o", viewModelComponent.oc_oProvider)
                    .put("lc.c0", viewModelComponent.lc_c0Provider)
                    .put("pc.i", viewModelComponent.pc_iProvider)
                    .put("fd.N", viewModelComponent.fd_NProvider)
                    .put("Eb.A0", viewModelComponent.Eb_A0Provider)
                    .put("ec.m", viewModelComponent.ec_mProvider)
                    .put("Db.s", viewModelComponent.Db_sProvider)
                    .put("Cb.B", viewModelComponent.Cb_BProvider)
                    .put("Jb.F", viewModelComponent.Jb_FProvider)
                    .put("Ab.w", viewModelComponent.Ab_wProvider)
                    .put("Xb.f0", viewModelComponent.Xb_f0Provider)
                    .put("Pb.w2", viewModelComponent.Pb_w2Provider)
                    .put("uc.z", viewModelComponent.uc_zProvider)
                    .put("ac.v", viewModelComponent.ac_vProvider)
                    .put("cc.M", viewModelComponent.cc_MProvider)
                    .put("cd.S", viewModelComponent.cd_SProvider)
                    .put("Bb.N", viewModelComponent.Bb_NProvider)
                    .put("Bb.o0", viewModelComponent.Bb_o0Provider)
                    .put("hc.C", viewModelComponent.hc_CProvider)
                    .put("vc.f", viewModelComponent.vc_fProvider)
                    .put("dd.I", viewModelComponent.dd_IProvider)
                    .put("ic.i2", viewModelComponent.ic_i2Provider)
                    .put("uc.Y", viewModelComponent.uc_YProvider)
                    .put("Ec.v", viewModelComponent.Ec_vProvider)
                    .put("Gb.r", viewModelComponent.Gb_rProvider)
                    .put("Gb.Y", viewModelComponent.Gb_YProvider)
                    .put("Fc.D", viewModelComponent.Fc_DProvider)
                    .put("Gc.F0", viewModelComponent.Gc_F0Provider)
                    .put("ic.x2", viewModelComponent.ic_x2Provider)
                    .put("Pc.i", viewModelComponent.Pc_iProvider)
                    .put("Nc.Q", viewModelComponent.Nc_QProvider)
                    .put("Qc.v", viewModelComponent.Qc_vProvider)
                    .put("Yc.u", viewModelComponent.Yc_uProvider)
                    .put("Rc.w", viewModelComponent.Rc_wProvider)
                    .put("rc.j", viewModelComponent.rc_jProvider)
                    .put("Cb.c0", viewModelComponent.Cb_c0Provider)
                    .put("jc.O", viewModelComponent.jc_OProvider)
                    .put("Mc.x", viewModelComponent.Mc_xProvider)
                    .put("Xc.w", viewModelComponent.Xc_wProvider)
                    .put("Wc.C", viewModelComponent.Wc_CProvider)
                    .put("Uc.b0", viewModelComponent.Uc_b0Provider)
                    .put("Fb.C", viewModelComponent.Fb_CProvider)
                    .put("fc.g", viewModelComponent.fc_gProvider)
                    .put("Zc.C", viewModelComponent.Zc_CProvider)
                    .put("ad.m", viewModelComponent.ad_mProvider)
                    .put("Bc.s", viewModelComponent.Bc_sProvider)
                    .put("Eb.m1", viewModelComponent.Eb_m1Provider)
                    .put("bd.A", viewModelComponent.bd_AProvider)
                    .put("Lc.m", viewModelComponent.Lc_mProvider)
                    .put("Kc.u", viewModelComponent.Kc_uProvider)
                    .put("wc.x", viewModelComponent.wc_xProvider)
                    .put("Ac.p", viewModelComponent.Ac_pProvider)
                    .put("qc.H1", viewModelComponent.qc_H1Provider)
                    .put("Rb.o", viewModelComponent.Rb_oProvider)
                    .put("Ib.n", viewModelComponent.Ib_nProvider)
                    .put("hd.S", viewModelComponent.hd_SProvider)
                    .put("gd.v", viewModelComponent.gd_vProvider)
                    .put("jd.j", viewModelComponent.jd_jProvider)
                    .put("kd.p", viewModelComponent.kd_pProvider)
                    .put("ld.h", viewModelComponent.ld_hProvider)
                    .build()
                // Null for any class not listed in the map above.
                val provider = providers[modelClass.name]
                // Present only when the caller put a creation callback into the extras for
                // assisted injection.
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
                EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
                // no assisted view model factories are bound
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                // Assigned exactly once, in one of the two branches; the checks before each
                // assignment keep the provider path and the assisted path mutually exclusive.
                val viewModel: ViewModel
                if (assistedFactory == null) {
                    // A callback without an assisted factory means the caller expected assisted
                    // creation that this class does not have, so the callback is rejected instead
                    // of ignored.
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    // Reached with no provider when the requested class is absent from the map,
                    // for example any ViewModel not listed above.
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get()
                } else {
                    // A class may not be bound in both maps; finding it in both is treated as a
                    // broken invariant, hence the AssertionError.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the ViewModel
                    // itself.
                    viewModel = creationCallback.invoke(assistedFactory)
                }
                // androidx closes registered closeables when the ViewModel is cleared, which ends
                // the retained lifecycle at that same moment.
                viewModel.addCloseable(Closeable { lifecycle.dispatchOnCleared() })
                return viewModel as T
            }
            else -> {
                // Any non-zero factoryType lands here, for example 1 or -1; the result is a
                // ScopedProvider, not an instance of modelClass.
                val errorSink = ErrorSink()
                // The extras are stored on the sink before the sink is handed to ScopedProvider.
                errorSink.creationExtras = extras
                val context = dependency as Context
                // Reads the application-level component through a Hilt entry point on the
                // application behind this context; the cast fails if that entry point is not an
                // AppComponent.
                val appComponent = (EntryPointAccessors.fromApplication(
                    context,
                    EntryPointAccess::class.java
                ) as AppComponent).appComponent
                val providerHolder = ProviderHolder(appComponent)
                return ScopedProvider(providerHolder, errorSink) as T
            }
        }
    }
}
