package ru.sylavan.app.presentation.auth.sso

/**
 * In the mask, each bracketed 0 is one required digit, and the +7 prefix is fixed text.
 */
const val RUSSIAN_PHONE_MASK = "+7 [000] [000]-[00]-[00]"
const val RUSSIAN_PHONE_CODE = "+7"
