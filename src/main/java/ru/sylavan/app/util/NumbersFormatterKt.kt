/*
 * Formats an 11-digit Russian number starting with 7 or 8 as +7 (XXX) XXX-XX-XX with non-breaking
 * spaces; bad input makes require throw IllegalArgumentException.
 */
@file:JvmName("NumbersFormatterKt")

package ru.sylavan.app.util

/**
 * Форматирует российский телефон из 11 цифр
 */
fun formatPhoneNumber(rawNumber: String): String {
    require(rawNumber.length == 11) { "Phone number must be 11 digits long" }
    require(rawNumber.all { it.isDigit() }) { "Phone number must contain only digits" }
    require(rawNumber.startsWith('7') || rawNumber.startsWith('8')) { "Russian phone number must start with 7 or 8" }

    // Rewriting a leading 8 as 7 makes both forms give the same output.
    val number = if (rawNumber.startsWith('8')) "7" + rawNumber.substring(1) else rawNumber

    val countryCode = number[0]
    val part1 = number.substring(1, 4)
    val part2 = number.substring(4, 7)
    val part3 = number.substring(7, 9)
    val part4 = number.substring(9)

    return "+$countryCode\u00A0(${part1})\u00A0${part2}-${part3}-${part4}"
}
