package app.mapedit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.mapdescription.EditMapDescriptionState;

/**
 * Composable top bar of the map description editor: it reads EditMapDescriptionState. (Its kind 0,
 * a paywall variant that no file constructs, is kept out; see the README.)
 */
public final class SwitchableContent implements Function2 {

    /* The variant that was composed; only the description editor's (1) is kept. */
    public final int kind;
    public final Function1 content;
    public final long color;
    public final Object state;

    /**
     * content and state must match kind. A mismatch throws ClassCastException on the first invoke.
     */
    public SwitchableContent(Function1 content, long color, Object state, int kind) {
        this.kind = kind;
        this.content = content;
        this.color = color;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composable lambda hands in the runtime's Composer; the shortened one wraps it.
        u0.o_2 composer2 = new u0.o_2((androidx.compose.runtime.Composer) obj);
        if ((((Number) obj2).intValue() & 11) == 2 && composer2.B()) {
            composer2.P();
        } else {
            composer2.U(-350343577);
            boolean changed3 = composer2.g(this.content);
            Object objRememberedValue3 = composer2.K();
            Object empty2 = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed3 || objRememberedValue3 == empty2) {
                objRememberedValue3 = new EventDispatchLambda(5, this.content);
                composer2.g0(objRememberedValue3);
            }
            Function0 function03 = (Function0) objRememberedValue3;
            composer2.t(false);
            String strStringResource2 = zf.l.E(2131886364, composer2);
            composer2.U(-350337945);
            boolean changed4 = composer2.g(this.content);
            Object objRememberedValue4 = composer2.K();
            if (changed4 || objRememberedValue4 == empty2) {
                objRememberedValue4 = new EventDispatchLambda(6, this.content);
                composer2.g0(objRememberedValue4);
            }
            Function0 function04 = (Function0) objRememberedValue4;
            composer2.t(false);
            // The enabled flag here is isSaveEnabled from the description state.
            toolbar.Toolbars.topBar(null, function03, null, strStringResource2, null, null, function04, Integer.valueOf(2131886890), this.color, ((EditMapDescriptionState) this.state).isSaveEnabled(), false, composer2, 0, 0, 1077);
        }
        return Unit.INSTANCE;
    }
}
