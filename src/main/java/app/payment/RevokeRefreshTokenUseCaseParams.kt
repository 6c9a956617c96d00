/*
 * Carries the authorization string and the revoke effect for revoking a refresh token.
 */
package app.payment

data class RevokeRefreshTokenUseCaseParams(
    val authorization: String,
    val effect: RevokeEffect
)
