/*
 * Holds one snackbar's message, type, gravity and optional link as a plain value.
 */
package ru.sylavan.app.designsystem.base.snack

import snackbar.SnackbarType

data class SnackData(
    val msg: String,
    val type: SnackbarType,
    val snackGravity: Int,
    val linkOrUrl: String?
) {
    /**
     * Compares all four fields; two null links count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackData) return false

        if (msg != other.msg) return false
        if (type != other.type) return false
        if (snackGravity != other.snackGravity) return false
        if (linkOrUrl != other.linkOrUrl) return false

        return true
    }

    /**
     * Folds the field hashes with the multiplier 31, and a null link adds 0, so equal snacks
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = msg.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + snackGravity
        result = 31 * result + (linkOrUrl?.hashCode() ?: 0)
        return result
    }
}
