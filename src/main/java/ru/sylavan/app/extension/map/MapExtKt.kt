package ru.sylavan.app.extension.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegion

/**
 * Определяет, что точка видимой области
 *
 * @return `true`, если [point] попадает в видимую область
 * @param point точка
 */
fun VisibleRegion.contains(point: Point): Boolean {
    // A plain lat/lon box test against the region's corners; it does not handle regions crossing
    // the antimeridian, where the left longitude exceeds the right.
    if (point.latitude > topLeft.latitude) {
        return false
    }
    if (point.latitude < bottomRight.latitude) {
        return false
    }
    if (point.longitude < bottomLeft.longitude) {
        return false
    }
    if (point.longitude > topRight.longitude) {
        return false
    }

    return true
}
