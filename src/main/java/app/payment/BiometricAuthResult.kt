/*
 * Biometric authentication outcome. isSuccess simply returns isAuthSuccess, so a non-null error
 * alone does not mark it as failed.
 */
package app.payment

data class BiometricAuthResult(val error: String? = null, val isAuthSuccess: Boolean) :
    AuthOutcome {
    override val isSuccess: Boolean
        get() = isAuthSuccess

    // authData is always reported as null
    override fun toString(): String =
        "BiometricAuthResult(authData=null, error=$error, isAuthSuccess=$isAuthSuccess)"
}
