package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.injector.InjectorEntry;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import recommendation.RecommendationInteractor;

/**
 * The component of one view model: its saved state, and the view models that Hilt's factory
 * builds, each through a FactoryProvider of the kind at its key's place among the keys.
 */
public final class ContextHolder implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, InjectorEntry {
    public final AppComponent2 module;
    public final ProviderHolder dependencies;
    public final SavedStateHandle savedStateHandle;
    private final Map<Class<?>, Provider<ViewModel>> viewModels;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContextHolder(AppComponent2 module, ProviderHolder dependencies, SavedStateHandle savedStateHandle, List<String> keys) {
        this.module = module;
        this.dependencies = dependencies;
        this.savedStateHandle = savedStateHandle;
        ImmutableMap.Builder<String, Provider<ViewModel>> providers = ImmutableMap.builderWithExpectedSize(keys.size());
        for (int kind = 0; kind < keys.size(); kind++) {
            providers.put(keys.get(kind), (Provider) new FactoryProvider(module, this, kind));
        }
        this.viewModels = LazyClassKeyMap.of(providers.buildOrThrow());
    }

    public static SavedStateHandle savedStateHandle(ContextHolder holder) {
        return holder.savedStateHandle;
    }

    /** The step screens' recommendation work: unscoped, so each view model gets its own. */
    public static RecommendationInteractor recommendationInteractor(ContextHolder holder) {
        return new RecommendationInteractor();
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return viewModels;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
