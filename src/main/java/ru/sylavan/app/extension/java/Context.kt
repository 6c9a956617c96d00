/*
 * Resolves color and dimension resources from a Context, truncating dimensions to Int.
 */
package ru.sylavan.app.extension.java

import android.content.Context

fun Context.getColorFromRes(resourceId: Int) = getColor(resourceId)

fun Context.getDimension(resource: Int): Int {
    return resources.getDimension(resource).toInt()
}
