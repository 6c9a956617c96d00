/*
 * Screen event that carries a mode, an optional uri and a flag for dropping the selected card for
 * BNPL. Equality compares all three fields. hashCode folds them with multiplier 31, so equal
 * instances hash alike.
 */
package app.payment

public class OrderScreenData(
    public val mode: ScreenMode,
    public val uri: String? = null,
    public val dropSelectedCardForBnpl: Boolean = false
) : ScreenEvent() {
    
    public override fun toString(): String {
        return "OrderScreenData(mode=$mode, uri=$uri, dropSelectedCardForBnpl=$dropSelectedCardForBnpl)"
    }
    
    public override fun hashCode(): Int {
        var result = mode.hashCode()
        // A null uri adds 0. For example, with uri null and the flag true, the result is
        // (mode.hashCode()*31 + 0)*31 + 1, which is mode.hashCode()*961 + 1.
        result = result * 31 + (uri?.hashCode() ?: 0)
        result = result * 31 + (if (dropSelectedCardForBnpl) 1 else 0)
        return result
    }
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderScreenData) return false
        if (mode != other.mode) return false
        if (uri != other.uri) return false
        if (dropSelectedCardForBnpl != other.dropSelectedCardForBnpl) return false
        return true
    }
}
