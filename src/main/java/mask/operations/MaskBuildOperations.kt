package mask.operations

/**
 * What the pattern parser records: fixed characters, single slots of each kind (required or
 * optional) and the repeating slots that '…' adds after a digit, a letter or any slot.
 */
interface MaskBuildOperations {

    fun appendChar(char: Char, extracted: Boolean)

    fun appendDigit(required: Boolean)

    fun appendLetter(required: Boolean)

    fun appendAny(required: Boolean)

    fun appendTake()

    fun appendPreserve()

    fun appendDrop()
}
