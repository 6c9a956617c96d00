package app.presentation.previews

/**
 * Slot ids of the collapsing toolbar layout: the toolbar segments and the main content are
 * subcomposed separately.
 */
enum class SegmentSlot {
    Toolbar,
    Content,
}
