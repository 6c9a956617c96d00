package app.payment

internal class OrderScreenData2(val mode: ScreenMode) : ScreenHost() {

    /**
     * Equality and hash depend only on mode, so two screens with the same mode always compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderScreenData2) return false
        return mode == other.mode
    }

    // The selected card is always absent here, so it only shows up as null.
    override fun hashCode(): Int = mode.hashCode() * 31

    /**
     * Fixed text keeps selectedCard printed as null.
     */
    override fun toString(): String = "OrderScreenData(mode=$mode, selectedCard=null)"
}
