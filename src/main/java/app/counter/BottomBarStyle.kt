package app.counter

/** Looks of the bottom button bar (see [app.ui.layout.BottomBarContainer]). */
enum class BottomBarStyle {
    Default,
}
