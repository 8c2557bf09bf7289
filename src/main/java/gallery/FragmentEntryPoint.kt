package gallery

/** Hilt entry point through which GalleryBottomSheet's base injects it; the fragment's SubComponent implements it. */
interface FragmentEntryPoint
