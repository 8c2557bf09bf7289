/*
 * Checks that the step profile's more-info rows are built from the repository's HPAW step and then
 * follow the observed place. A dynamic proxy implements StepRepository and answers only the two
 * calls the view model makes. An unconfined dispatcher, plus idling the main looper, lets each
 * assertion read settled state.
 */
package app.address

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.HpawStep
import com.steps.app.steps.v3.ui.model.step.Place
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import models.StepRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J47: a step's more-info rows come from its HPAW (address, phone, hours, website) and follow the stored place's changes. */
@RunWith(RobolectricTestRunner::class)
class StepProfileHpawViewModelTest {
    @Test
    fun rowsComeFromHpawAndFollowThePlace() {
        val app = RuntimeEnvironment.getApplication()
        val place = MutableStateFlow<Place?>(null)
        // Any method other than getHpawStep and observePlace throws with its own name, so a new
        // repository call in the view model fails the test and names that call.
        val steps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StepRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getHpawStep" -> ResultWrapper.Success(HpawStep("gf.example", "555 0100", "1 Main St", null))
                "observePlace" -> place
                else -> error(method.name)
            }
        } as StepRepository
        val handle = SavedStateHandle(mapOf("OBJECT" to AddressDialogArgs("s1", 1.0, 2.0, 0, null)))
        val errors = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val model = StepProfileHpawViewModel(handle, steps, Dispatchers.Unconfined, errors)
        shadowOf(Looper.getMainLooper()).idle()

        // The argument stays in the handle after the view model has read it.
        assertTrue(handle.contains("OBJECT"))
        assertFalse(model.currentState.loadStatus)
        // Rows come as id and title pairs in the order address (3), phone (4), hours (2), website
        // (1); hours stay empty until a place supplies them.
        assertEquals(listOf(3 to "1 Main St", 4 to "555 0100", 2 to "", 1 to "gf.example"), model.currentState.hpawList?.map { it.id to it.title })

        // A place with the same id replaces the address and the hours, while the phone and the
        // website keep the HPAW values.
        place.value = Place(id = "s1", address = "2 Side St", openingHours = "9-17")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3 to "2 Side St", 4 to "555 0100", 2 to "9-17", 1 to "gf.example"), model.currentState.hpawList?.map { it.id to it.title })
    }
}
