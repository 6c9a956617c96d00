package pridetec

/** Anchors of a swipe-reveal list item (SwipeRevealList): shut, or its actions uncovered. */
enum class RevealState {
    Closed,
    Revealed
}
