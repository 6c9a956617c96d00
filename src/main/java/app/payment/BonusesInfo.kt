/*
 * Holds the isSpasiboEnabled flag together with a nullable count.
 */
package app.payment

internal data class BonusesInfo(
    val isSpasiboEnabled: Boolean,
    val count: Int?
)
