package dp

/** Listener that a RectangleMaskView takes for taps on its mask. */
interface MaskClickListener
