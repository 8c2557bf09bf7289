package app.home

/** Whether the home screen's data has been loaded. */
enum class LoadState { NONE, LOADING, LOADED }
