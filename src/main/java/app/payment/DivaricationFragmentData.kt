/*
 * Holds a flag and three texts for the divarication screen.
 */
package app.payment

internal data class DivaricationFragmentData(
    val isDataValid: Boolean,
    val title: String,
    val subtitle: String,
    val loginButtonText: String
)
