package ru.sylavan.app.domain.model

import ru.sylavan.app.util.DateTimeConverter

/**
 * Both times are written as "HH:mm:ss" text, e.g. 09:30:00.
 */
fun TimeInterval.fromDomainModel(): TimeIntervalData =
    TimeIntervalData(
        id,
        DateTimeConverter.format(from, "HH:mm:ss"),
        DateTimeConverter.format(to, "HH:mm:ss")
    )

/**
 * Parsing uses the same pattern that fromDomainModel writes, so the pair round-trips.
 */
fun TimeIntervalData.toDomainModel(): TimeInterval =
    TimeInterval(
        id,
        DateTimeConverter.parse(from, "HH:mm:ss"),
        DateTimeConverter.parse(to, "HH:mm:ss")
    )
