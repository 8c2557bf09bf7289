/*
 * Factory that assembles a PerfMonitor from seven injected providers. The constructor only stores
 * them; get pulls one value from each provider, casts it to the type PerfMonitor expects in that
 * position, and builds the monitor.
 */
package app.perf;

import cache.CacheManager;
import keys.CreationKeys;
import app.ui.util.FirebaseAppHandle;
import gauges.GaugeManager;
import providers.Provider;
import inject.ProviderMap;
import factories.Factory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfMonitorProvider implements Factory {

	public final ProviderMap appProvider;
	public final ProviderMap gaugeProvider;
	public final ProviderMap settingsProvider;
	public final ProviderMap sessionGaugeProvider;
	public final ProviderMap remoteConfigProvider;
	public final ProviderMap logProvider;
	public final ProviderMap sessionManagerProvider;

	public PerfMonitorProvider(Provider appProvider, Provider gaugeProvider, Provider settingsProvider, Provider sessionGaugeProvider, Provider remoteConfigProvider, Provider logProvider, Provider sessionManagerProvider) {
		this.appProvider = appProvider;
		this.gaugeProvider = gaugeProvider;
		this.settingsProvider = settingsProvider;
		this.sessionGaugeProvider = sessionGaugeProvider;
		this.remoteConfigProvider = remoteConfigProvider;
		this.logProvider = logProvider;
		this.sessionManagerProvider = sessionManagerProvider;
	}

	@Override
	public final Object get() {
		// Builds a new PerfMonitor on every call, with no caching here. Argument order matters:
		// for example, gaugeProvider supplies the CacheManager in second place and logProvider the
		// GaugeManager in sixth, and a provider that returns any other type throws
		// ClassCastException.
		return new PerfMonitor(
			(FirebaseAppHandle) this.appProvider.get(), 
			(CacheManager) this.gaugeProvider.get(), 
			(CreationKeys) this.settingsProvider.get(), 
			(CacheManager) this.sessionGaugeProvider.get(), 
			(RemoteConfigManager) this.remoteConfigProvider.get(), 
			(GaugeManager) this.logProvider.get(), 
			(SessionManager) this.sessionManagerProvider.get()
		);
	}
}
