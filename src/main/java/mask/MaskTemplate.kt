/*
 * Holds a mask pattern string; the default pattern has eight '#' placeholders split by two dots.
 */
package mask

sealed class MaskTemplate(
    val mask: String
) {
    class DefaultTemplate private constructor(
        mask: String
    ) : MaskTemplate(mask) {
        companion object {
            val DEFAULT = DefaultTemplate(
                mask = "##.##.###"
            )
        }
    }
}
