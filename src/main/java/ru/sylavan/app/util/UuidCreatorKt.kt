/*
 * Returns a random UUID in its standard 36-character hyphenated text form.
 */
@file:JvmName("UuidCreatorKt")

package ru.sylavan.app.util

import java.util.UUID

fun getRandomUUID(): String = UUID.randomUUID().toString()
