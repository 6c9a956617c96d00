/*
 * Carries the unrecognised option, and toString shows only that option.
 */
package app.pay.spay

data class UnknownFeatureOptionException(val option: String) : IllegalStateException("Unknown option: $option") {
    override fun toString(): String = "UnknownFeatureOption(option=$option)"
}
