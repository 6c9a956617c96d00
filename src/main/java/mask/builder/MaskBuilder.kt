package mask.builder

import ru.sylavan.designsystem.ui.mask.core.MaskAction
import ru.sylavan.designsystem.ui.mask.core.MaskChar

/**
 * Turns pattern pieces into a list of MaskAction runs; pattern positions must add up to maxLength,
 * and build pads any shortfall as input.
 */
internal class MaskBuilder(private val maxLength: Int) {

    private val tokens = mutableListOf<MaskAction>()
    private var position = 0
    private var pendingInput = 0
    private var pendingSeparator = 0
    private var pendingExtraction = 0

    fun appendToken(token: MaskChar.FixedChar) {
        flushExtraction()
        flushSeparator()

        // A fixed char takes one position and is counted with pending input, so its run closes
        // before the MaskInsert is added.
        position++
        pendingInput++

        flushInput()
        tokens += MaskAction.MaskInsert(token)
    }

    fun appendExtraction(count: Int) {
        flushInput()
        flushSeparator()

        // Adjacent extractions merge into one MaskTake run.
        position += count
        pendingExtraction += count
    }

    fun appendInput(count: Int) {
        flushExtraction()
        flushSeparator()
        pendingInput += count
        position += count
    }

    fun build(): List<MaskAction> {
        // If the pattern came up short, the rest is treated as input; for maxLength 10 and
        // position 7, three more positions are added.
        if (position != maxLength) {
            appendInput(maxLength - position)
        }
        // Flush order matters only for whichever run is still open; at most one of these is
        // non-zero here.
        flushExtraction()
        flushInput()
        flushSeparator()

        return tokens
    }

    private fun flushSeparator() {
        if (pendingSeparator != 0) {
            tokens += MaskAction.MaskPreserve(pendingSeparator)
            pendingSeparator = 0
        }
    }

    private fun flushInput() {
        if (pendingInput != 0) {
            tokens += MaskAction.MaskDrop(pendingInput)
            pendingInput = 0
        }
    }

    private fun flushExtraction() {
        if (pendingExtraction != 0) {
            tokens += MaskAction.MaskTake(pendingExtraction)
            pendingExtraction = 0
        }
    }
}
