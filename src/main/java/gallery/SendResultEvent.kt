package gallery

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia

/** Отправить выбранные результаты картинок */
internal data class SendResult(val result: List<LocalMedia>) : ScreenEvent
