package gallery

/**
 * One-off events of the gallery screen (open folders, send the result, show an error or the limit).
 */
interface ScreenEvent
