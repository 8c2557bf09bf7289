// Out of the build. The kinds of SwitchableContent that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of SwitchableContent.java and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// SwitchableContent.java, first commit lines 35-99:
        switch (this.kind) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                // Standard Compose skip check. When the masked flags equal 2 and the composer
                // allows skipping, the body is skipped.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The cached callback is reused unless content changed or the slot still holds
                    // the empty marker. The group keys must stay unique.
                    composer.U(-866002887);
                    boolean changed = composer.g(this.content);
                    Object objRememberedValue = composer.K();
                    u0.N_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed || objRememberedValue == empty) {
                        objRememberedValue = new EventDispatchLambda(3, (PaywallActionDispatcher) this.content);
                        composer.g0(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer.t(false);
                    String strStringResource = zf.l.E(2131886623, composer);
                    composer.U(-865997863);
                    boolean changed2 = composer.g(this.content);
                    Object objRememberedValue2 = composer.K();
                    if (changed2 || objRememberedValue2 == empty) {
                        objRememberedValue2 = new EventDispatchLambda(4, (PaywallActionDispatcher) this.content);
                        composer.g0(objRememberedValue2);
                    }
                    Function0 function02 = (Function0) objRememberedValue2;
                    composer.t(false);
                    // Both variants share the label resource and color. Only the enabled flag
                    // comes from the variant's state.
                    t8.b_2.a(null, function0, null, strStringResource, null, null, function02, Integer.valueOf(2131886890), this.color, ((BalloonPreferences) this.state).isEnabled, false, composer, 0, 0, 1077);
                }
                return Unit.a;
            // Every nonzero kind lands here, so any new variant needs its own case before default.
            default:
                u0.o_2 composer2 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    composer2.U(-350343577);
                    boolean changed3 = composer2.g(this.content);
                    Object objRememberedValue3 = composer2.K();
                    u0.N_2 empty2 = androidx.compose.runtime.Composer.Companion.getEmpty();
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
                    t8.b_2.a(null, function03, null, strStringResource2, null, null, function04, Integer.valueOf(2131886890), this.color, ((EditMapDescriptionState) this.state).isSaveEnabled, false, composer2, 0, 0, 1077);
                }
                return Unit.a;
