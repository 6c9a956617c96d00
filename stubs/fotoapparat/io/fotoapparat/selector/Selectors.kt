// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves: there is
// no camera, so start() opens nothing and no frame is ever delivered.
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

/** Picks the given value when the camera offers it. */
fun <T> single(value: T): (Iterable<T>) -> T? = { values -> values.firstOrNull { it == value } }

/** Picks the first value that one of the selectors finds, tried in order. */
fun <T> firstAvailable(vararg selectors: (Iterable<T>) -> T?): (Iterable<T>) -> T? =
    { values -> selectors.asSequence().mapNotNull { it(values) }.firstOrNull() }

fun off(): (Iterable<Flash>) -> Flash? = single(Flash.Off)

fun highestFps(): (Iterable<FpsRange>) -> FpsRange? = { values -> values.maxByOrNull { it.max } }

fun highestSensorSensitivity(): (Iterable<Int>) -> Int? = { values -> values.maxOrNull() }

fun highestResolution(): (Iterable<Resolution>) -> Resolution? =
    { values -> values.maxByOrNull { it.width * it.height } }
