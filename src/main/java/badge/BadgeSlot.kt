package badge

/** Slot ids of the badges measured together in a badge row. */
enum class BadgeSlot {
    OfferBadge,
    RightBottomCornerBadge,
}
