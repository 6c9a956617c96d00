package ru.sylavan.app.designsystem.globusviews

// Maps the number of already collected characters to the index of the next character, counted from the end
internal class WidthOffset(val text: String) : (Int) -> Int {
    /**
     * For "abcd" with 0 collected this returns 3, and with 1 collected it returns 2.
     */
    override fun invoke(measuredWidth: Int): Int {
        return text.indices.last - measuredWidth
    }
}
