/*
 * Result holder pairing a security verdict with an insertion-ordered map of Int keys to Boolean
 * flags.
 */
package app.payment

import java.util.LinkedHashMap

public data class DeviceCheckResult(
    public val isSecure: Boolean,
    public val notSuccessParams: LinkedHashMap<Int, Boolean>
)
