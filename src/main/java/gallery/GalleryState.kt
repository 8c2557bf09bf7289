package gallery

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia

/** Состояние списка галереи. */
data class State(
    /** Исходные параметры аргументов экрана */
    val params: GalleryParams,
    /** Список изображений */
    val images: List<LocalMedia>,
    /** Текущее активное изображение */
    val selectedImage: LocalMedia,
    /** Заголовок текущей папки */
    val folderTitle: String,
    /** Доступность кнопки завершения выбора */
    val doneEnable: Boolean,
    /** Данные выбранных изображений */
    val finalPath: List<String>
) {
    /**
     * Each field is listed by hand in declaration order, so a field added to the constructor is
     * left out of this string until added here.
     */
    override fun toString(): String =
        "State(" +
                "params=$params, " +
                "images=$images, " +
                "selectedImage=$selectedImage, " +
                "folderTitle=$folderTitle, " +
                "doneEnable=$doneEnable, " +
                "finalPath=$finalPath" +
                ")"
}
