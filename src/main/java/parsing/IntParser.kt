package parsing

/**
 * Reads whole numbers that arrive as text.
 */
object IntParser {

    /** The text as a whole number, or null when it is not one. */
    fun parseNumber(value: String): Int? = value.toIntOrNull()
}
