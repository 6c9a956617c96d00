package pridetec

/** Anchors of a reveal menu row (CartRevealMenu): content in place, or slid aside over its items. */
enum class RevealValue {
    Closed,
    Open
}
