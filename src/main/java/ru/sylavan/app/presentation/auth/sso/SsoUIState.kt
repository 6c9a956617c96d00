/*
 * Immutable SSO UI state with URL, code challenge and verifier, each null by default.
 */
package ru.sylavan.app.presentation.auth.sso

data class SsoUIState(
    val url: String? = null,
    val codeChallenge: String? = null,
    val codeVerifier: String? = null,
)
