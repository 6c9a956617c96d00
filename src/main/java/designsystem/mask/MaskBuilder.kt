/*
 * Declares the steps for building a mask slot by slot. Each method's throws clause names the
 * InvalidMaskError raised for an illegal order of slots, such as a second infinite slot, any slot
 * after an infinite one, or a required slot after an optional one.
 */
package designsystem.mask

import ru.sylavan.designsystem.ui.mask.core.InvalidMaskError

interface MaskBuilder {
    @Throws(InvalidMaskError.DuplicateInfiniteSlot::class)
    fun addSlot()

    @Throws(InvalidMaskError.DuplicateInfiniteSlot::class)
    fun addFiniteSlot()

    @Throws(InvalidMaskError.SlotAfterInfiniteSlot::class)
    fun addRequiredSlot(char: Char, optional: Boolean)

    @Throws(InvalidMaskError.DuplicateInfiniteSlot::class)
    fun addOptionalSlot()

    @Throws(InvalidMaskError.RequiredSlotAfterOptionalSlot::class, InvalidMaskError.SlotAfterInfiniteSlot::class)
    fun addInfiniteSlotAtStart(optional: Boolean)

    @Throws(InvalidMaskError.RequiredSlotAfterOptionalSlot::class, InvalidMaskError.SlotAfterInfiniteSlot::class)
    fun addInfiniteSlot(optional: Boolean)

    @Throws(InvalidMaskError.RequiredSlotAfterOptionalSlot::class, InvalidMaskError.SlotAfterInfiniteSlot::class)
    fun endInfiniteSlot(optional: Boolean)
}
