/*
 * Builds a FilterRangeItem from a domain Filter by scaling its bounds by 10^accuracy into whole
 * steps, and formats step values back into text; toRangeItem chains powStep, ceilIfFractional and
 * getStringRepresentation and returns null whenever the data cannot form a usable range.
 */
@file:JvmName("FilterRangeItemKt")

package ru.sylavan.app.presentation.main.filters.model

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

import ru.sylavan.app.domain.model.Filter
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.StringFormat

/**
 * Base of the accuracy step.
 */
val STEP_BASE = BigDecimal(10.0.toString())

/**
 * Returns 10 raised to the absolute value of n, so powStep(2) and powStep(-2) both give 100, and 0
 * gives 1.
 */
fun powStep(n: Int): BigDecimal {
    return when (n) {
        0 -> BigDecimal(1.0.toString())
        else -> {
            STEP_BASE.pow(n.absoluteValue)
        }
    }
}

/**
 * Rounds toward positive infinity only when there is a fraction, so 12.5 becomes 13 and -12.5
 * becomes -12, while 12 stays unchanged.
 */
private fun ceilIfFractional(bigDecimalValue: BigDecimal): BigDecimal {
    val bigDecimalValueNoFractional =
        if (bigDecimalValue.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0)
            bigDecimalValue.setScale(0, RoundingMode.CEILING)
        else bigDecimalValue
    return bigDecimalValueNoFractional
}

fun Float.getStringRepresentation(accuracy: Int): String {
    // With accuracy 0 the value is rounded to the nearest integer; otherwise it is divided by
    // 10^accuracy, so 125 with accuracy 2 is formatted from 1.25 with at most two decimals.
    return when (accuracy) {
        0 -> {
            roundToInt().toString()
        }
        else -> {
            val power = powStep(accuracy)
            val normalizedValue = BigDecimal(toString()).divide(power)
            StringFormat.Builder()
                .pattern("0." + "#".repeat(accuracy))
                .decimalSeparator('.')
                .build()
                .format(normalizedValue)
        }
    }
}

/**
 * Converts a range filter to [FilterRangeItem].
 *
 * Bounds are multiplied by 10^accuracy and ceiled, so they are expressed in accuracy steps.
 * currentStepFrom and currentStepTo are the checked bounds, clamped to the range.
 * Returns null when the filter has numeric list values, lacks bounds,
 * or its bounds are inconsistent.
 */
fun Filter.toRangeItem(isDividerVisible: Boolean): FilterRangeItem? {
    // Any list value that parses as a number rejects the filter; a missing list, or one with only
    // non-numeric values, lets it through.
    listOfValues?.let { listOfValues ->
        listOfValues.filter { filterValue ->
            return@filter filterValue.value.toFloatOrNull() != null
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            CrashReporter.log("FilterRangeItem: listOfValues is not supported!")
            return null
        }
    }
    // A missing accuracy or one above 3 falls back to 1; a negative one stays, and abs() below
    // makes it act like its positive counterpart.
    val accuracy = (accuracy?.takeIf { it <= 3 }) ?: 1
    val minValueWithAccuracy = (minValue?.let { BigDecimal(it.toString()) * powStep(accuracy) })
        ?: return null
    val maxValueWithAccuracy = (maxValue?.let { BigDecimal(it.toString()) * powStep(accuracy) })
        ?: return null
    // Bounds that are equal after scaling leave nothing to select and give null without logging.
    if (minValueWithAccuracy.toFloat() == maxValueWithAccuracy.toFloat()) {
        return null
    }

    val minValueWithAccuracyCeiled = ceilIfFractional(minValueWithAccuracy)
    val maxValueWithAccuracyCeiled = ceilIfFractional(maxValueWithAccuracy)
    // Ceiling can make min equal max when both fall within one step, e.g. 12.1 and 12.4 both
    // become 13.
    if (minValueWithAccuracyCeiled >= maxValueWithAccuracyCeiled) {
        CrashReporter.log("FilterRangeItem: minValueWithAccuracy > maxValueWithAccuracy!")
        return null
    }

    // Checked bounds are scaled and ceiled like the range; a null one, or one outside the range,
    // is replaced by that range bound, e.g. min 0, max 10, accuracy 1 and checked min -1 give -10,
    // which becomes 0.
    val minValueCheckedDecimal =
        (minValueChecked?.let { BigDecimal(it.toString()) * powStep(accuracy) })
    val minValueCheckedDecimalWithConstraints = minValueCheckedDecimal
        ?.let(::ceilIfFractional)?.takeIf {
            it >= minValueWithAccuracyCeiled
        } ?: minValueWithAccuracyCeiled

    val maxValueCheckedDecimal =
        (maxValueChecked?.let { BigDecimal(it.toString()) * powStep(accuracy) })
    val maxValueCheckedDecimalWithConstraints = maxValueCheckedDecimal
        ?.let(::ceilIfFractional)?.takeIf {
            it <= maxValueWithAccuracyCeiled
        } ?: maxValueWithAccuracyCeiled

    return maxValueCheckedDecimalWithConstraints.let { maxValueChecked ->
        if (minValueCheckedDecimalWithConstraints > maxValueChecked) {
            CrashReporter.log(
                "FilterRangeItem: minValueCheckedDecimalWithConstraints > maxValueCheckedDecimalWithConstraints!"
            )
            return@let null
        }
        val currentStepFrom = minValueCheckedDecimalWithConstraints.toFloat()
        val currentStepTo = maxValueCheckedDecimalWithConstraints.toFloat()
        val minValue = minValueWithAccuracyCeiled.toFloat()
        val maxValue = maxValueWithAccuracyCeiled.toFloat()
        // minValue and maxValue are passed in steps, not units, and steps is their gap less one,
        // so 0..100 gives 99.
        FilterRangeItem(
            id,
            isDividerVisible,
            name,
            minValue,
            maxValue,
            abs(accuracy),
            currentStepFrom,
            currentStepTo,
            currentStepFrom.getStringRepresentation(abs(accuracy)),
            currentStepTo.getStringRepresentation(abs(accuracy)),
            steps = (maxValue - minValue - 1).toInt()
        )
    }
}
