/*
 * Wraps a string as a ValueProvider whose toString yields the raw value.
 */
package app.model

data class StringValue(override val value: String) : ValueProvider {
    override fun toString(): String = value
}
