/*
 * The sealed parent lets a when over these faults be exhaustive, and extending
 * IllegalArgumentException lets callers catch them as that as well. Each subclass fixes its own
 * message, and the two char faults put the offending character into it.
 */
package ru.sylavan.designsystem.ui.mask.core

/** Faults in a mask pattern, thrown while it is parsed or built. */
sealed class InvalidMaskError(message: String) : IllegalArgumentException(message) {
    class UnexpectedCharInInput(char: Char) : InvalidMaskError("Unexpected '$char' inside an input group")
    class UnexpectedCharInExtraction(char: Char) : InvalidMaskError("Unexpected '$char' inside an extraction group")
    class UnexpectedInputClosing : InvalidMaskError("']' without an open input group")
    class UnexpectedExtractionClosing : InvalidMaskError("'}' without an open extraction group")
    class DuplicateInfiniteSlot : InvalidMaskError("More than one repeating slot")
    class SlotAfterInfiniteSlot : InvalidMaskError("Slot after a repeating slot")
    class RequiredSlotAfterOptionalSlot : InvalidMaskError("Required slot after an optional slot")
}
