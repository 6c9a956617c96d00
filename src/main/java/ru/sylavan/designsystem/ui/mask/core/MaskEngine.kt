/*
 * Walks the pattern's slots in order against the input, moving a MaskBuilder cursor and recording
 * Take, Drop, Insert and Preserve actions that reshape the input to fit. Character slots test
 * input through toPredicate, and how a fixed char is placed depends on whether the last optional
 * slot matched. A required slot or searched literal that finds no input ends the walk early with
 * an incomplete result.
 */
package ru.sylavan.designsystem.ui.mask.core

import mask.builder.MaskBuilder
import designsystem.mask.MaskPattern
import designsystem.mask.Optional
import mask.pattern.Repeatable
import designsystem.mask.Required

/**
 * Computes the actions that turn [inputText] into text matching this pattern.
 * The result is marked incomplete when a required character cannot be found.
 */
fun MaskPattern.applyMask(inputText: String, isFirstInput: Boolean): MaskFormatResult {
    // With no slots the input passes through whole, as one Take covering every char.
    if (slots.isEmpty()) {
        return MaskFormatResult(inputText, listOf(MaskAction.Take(inputText.length)), true)
    }

    val builder = MaskBuilder(inputText.length)
    // This is true unless the latest optional slot missed, in which case the next literal is
    // searched for instead of matched in place.
    var optionalMatched = true

    for (token in slots) {
        when (token) {
            is Required -> {
                val predicate = token.toPredicate()
                var found = false
                // At end of input found stays false, so the result is cut off as incomplete.
                if (builder.position != inputText.length) {
                    val current = inputText.getOrNull(builder.position)
                    if (current == null || !predicate(current)) {
                        // Skip input chars up to the next one the token accepts
                        val rest = inputText.substring(builder.position)
                        // For example, a digit slot on "ab1" drops the 2 letters, then takes '1';
                        // with no digit left the cursor hits the end and found is false.
                        builder.drop(rest.takeWhile { !predicate(it) }.length)
                        found = builder.position != inputText.length
                    } else {
                        found = true
                    }
                }
                if (found) {
                    builder.take(1)
                }
                if (!found) {
                    return MaskFormatResult(inputText, builder.build(), false)
                }
            }

            is Optional -> {
                val predicate = token.toPredicate()
                val current = inputText.getOrNull(builder.position)
                optionalMatched = current != null && predicate(current)
                if (optionalMatched) {
                    builder.take(1)
                }
            }

            is MaskChar.FixedChar -> {
                val position = builder.position
                // At the start of a later edit the literal is inserted without inspecting the
                // input.
                if (position == 0 && !isFirstInput) {
                    builder.flushTake()
                    builder.flushDrop()
                    builder.flushPreserve()
                    builder.actions.add(MaskAction.Insert(token))
                } else if (optionalMatched) {
                    // An input char equal to the literal is consumed; any other char leaves the
                    // input alone and the literal is inserted.
                    val predicate = token.toPredicate()
                    val current = inputText.getOrNull(position)
                    if (current != null && predicate(current)) {
                        builder.consumeFixedChar(token)
                    } else {
                        builder.flushTake()
                        builder.flushDrop()
                        builder.flushPreserve()
                        builder.actions.add(MaskAction.Insert(token))
                    }
                } else {
                    // After a missed optional the literal is searched for, dropping chars before
                    // it as in the required case.
                    val predicate = token.toPredicate()
                    val found: Boolean
                    if (builder.position != inputText.length) {
                        val current = inputText.getOrNull(builder.position)
                        if (current == null || !predicate(current)) {
                            // Skip input chars up to the next occurrence of the fixed char
                            val rest = inputText.substring(builder.position)
                            builder.drop(rest.takeWhile { !predicate(it) }.length)
                            found = builder.position != inputText.length
                        } else {
                            found = true
                        }
                    } else {
                        found = false
                    }
                    if (found) {
                        // Extracted literals are consumed; others stay as a preserved char after
                        // the pending take and drop runs are flushed.
                        if (token.extracted) {
                            builder.consumeFixedChar(token)
                        } else {
                            builder.flushTake()
                            builder.flushDrop()
                            builder.preserveCount++
                            builder.position++
                        }
                    }
                    if (!found) {
                        return MaskFormatResult(inputText, builder.build(), false)
                    }
                    // Resetting lets the following literals match in place again.
                    optionalMatched = true
                }
            }

            is Repeatable -> {
                val predicate = token.toPredicate()
                // Consumes all remaining input: "12-3" with a digit slot takes 2, drops 1, takes
                // 1.
                while (builder.position != inputText.length) {
                    val rest = inputText.substring(builder.position)
                    val matching = rest.takeWhile { predicate(it) }.length
                    if (matching != 0) {
                        builder.take(matching)
                    } else {
                        builder.drop(rest.takeWhile { !predicate(it) }.length)
                    }
                }
            }

            else -> Unit
        }
    }

    // Reached when no required slot or searched literal ran out of input.
    return MaskFormatResult(inputText, builder.build(), true)
}
