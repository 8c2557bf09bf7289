package gallery

import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia

/** Отправить выбранные результаты картинок */
internal data class SendResult(val result: List<ScaledLocalMedia>) : ScreenEvent
