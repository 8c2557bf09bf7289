package app.address

import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.step.StepHpawItem

data class ProfileState(
    /**
     * Идёт ли загрузка.
     */
    val loadStatus: Boolean,
    /**
     * Список информации по шагу.
     */
    val hpawList: List<StepHpawItem>?,
    /**
     * Информация по шагу.
     */
    val stepInfo: Place?
) {
    /**
     * Written by hand so the printed name is "State" and not the class name.
     */
    override fun toString(): String =
        "State(loadStatus=$loadStatus, hpawList=$hpawList, stepInfo=$stepInfo)"
}
