/*
 * Kinds of error or notice the home screen can report.
 */
package ru.sylavan.app.presentation.main.general.home.model

enum class HomeErrorEvent {
    UNEXPECTED_ERROR, NETWORK_ERROR, UPDATE_IS_AVAILABLE, CF_VPN, WAF_INCORRECT_REQUEST, CF_INCORRECT_REQUEST
}
