package base

/**
 * The state of a screen that only routes, such as the deep-link screen: it holds nothing.
 */
class ViewState
