package mask.builder

import ru.sylavan.designsystem.ui.mask.core.MaskAction
import ru.sylavan.designsystem.ui.mask.core.MaskChar

/**
 * Turns the engine's steps over the input into MaskAction runs; the steps must cover maxLength
 * input characters, and build drops any input left over.
 */
internal class MaskBuilder(private val maxLength: Int) {

    val actions = mutableListOf<MaskAction>()
    var position = 0
    var preserveCount = 0
    private var takeCount = 0
    private var dropCount = 0

    /** Takes [count] input characters into the output; adjacent takes merge into one run. */
    fun take(count: Int) {
        flushDrop()
        flushPreserve()
        takeCount += count
        position += count
    }

    /** Drops [count] input characters; adjacent drops merge into one run. */
    fun drop(count: Int) {
        if (count == 0) return
        flushTake()
        flushPreserve()
        dropCount += count
        position += count
    }

    /**
     * The input already holds the fixed char: it is dropped from the input and inserted by the
     * mask, so its run closes before the Insert is added.
     */
    fun consumeFixedChar(token: MaskChar.FixedChar) {
        flushTake()
        flushPreserve()
        position++
        dropCount++
        flushDrop()
        actions += MaskAction.Insert(token)
    }

    fun build(): List<MaskAction> {
        // Input the mask did not reach is dropped; for maxLength 10 and position 7, three more
        // characters are dropped.
        if (position != maxLength) {
            drop(maxLength - position)
        }
        // At most one of these runs is still open here.
        flushTake()
        flushDrop()
        flushPreserve()

        return actions
    }

    fun flushPreserve() {
        if (preserveCount != 0) {
            actions += MaskAction.Preserve(preserveCount)
            preserveCount = 0
        }
    }

    fun flushDrop() {
        if (dropCount != 0) {
            actions += MaskAction.Drop(dropCount)
            dropCount = 0
        }
    }

    fun flushTake() {
        if (takeCount != 0) {
            actions += MaskAction.Take(takeCount)
            takeCount = 0
        }
    }
}
