package pridetec

/** Anchors of a swipeable cart row: shut, actions uncovered, swiped all the way open. */
enum class CartSwipeValue {
    Closed,
    Revealed,
    FullyOpened
}
