package u0;

import androidx.compose.runtime.DisposableEffectResult;

/** Stands for Compose's DisposableEffectResult under its shortened name: what a DisposableEffect's block returns, disposed when the effect leaves. */
public interface C_2 extends DisposableEffectResult {
}
