package auth.signup

import org.junit.Assert.assertEquals
import org.junit.Test

/** J19: Next is enabled only when both names hold more than blanks, whichever is typed last. */
class EnterNameReducerTest {
    @Test
    fun nextNeedsBothNames() {
        var state = EnterNameState(false, false, "", "")
        state = EnterNameReducer(FirstNameChange("Ada"), 0)(state)
        assertEquals(false, state.isButtonEnabled)
        state = EnterNameReducer(LastNameChange("Lovelace"), 1)(state)
        assertEquals(EnterNameState(true, false, "Ada", "Lovelace"), state)
        state = EnterNameReducer(FirstNameChange("  "), 0)(state)
        assertEquals(false, state.isButtonEnabled)
    }
}
