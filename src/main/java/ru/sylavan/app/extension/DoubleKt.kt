/*
 * Double helpers for money and rounding: kopeck-to-ruble division, two-place BigDecimal
 * conversion, rounding and fractional-part checks, plus top-level wrappers with distinct JVM
 * names.
 */
package ru.sylavan.app.extension

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

fun Double.formatKopecksToRub(): Double {
    // Plain division, so 12345.0 kopecks gives 123.45.
    return this / 100
}

fun Double.convertToBigDecimal(): BigDecimal {
    // Going through toString uses the double's shortest decimal text, so 1.005 becomes "1.005" and
    // HALF_UP gives 1.01.
    return this.toString()
        .toBigDecimal()
        .setScale(2, RoundingMode.HALF_UP)
}

fun Double.getIntPartString() = roundToInt().toString()

fun Double.haveNonZeroFractionalPart() = this % 1 != 0.0

/**
 * round extension, using BigDecimal
 */
fun Double.round(places: Int): Double {
    var bd = BigDecimal(this)
    bd = bd.setScale(places, RoundingMode.HALF_UP)
    return bd.toDouble()
}

/**
 * JvmName is required here: the extension above also compiles to a static
 * convertToBigDecimal(double), which would clash with this one.
 */
@JvmName("convertValueToBigDecimal")
fun convertToBigDecimal(value: Double): BigDecimal = value.convertToBigDecimal()

@JvmName("valueHasNonZeroFractionalPart")
fun haveNonZeroFractionalPart(value: Double) = value.haveNonZeroFractionalPart()
