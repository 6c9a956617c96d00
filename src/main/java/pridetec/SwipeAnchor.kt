package pridetec

/** Anchors of the scrollable toolbar: hidden, toolbar shown, toolbar plus loading inset shown. */
enum class SwipeAnchor {
    Closed,
    Toolbar,
    Loading
}
