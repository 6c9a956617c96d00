/*
 * Fixed set of status values; each entry's ordinal follows its position here, so reordering
 * entries changes their ordinals.
 */
package ru.sylavan.app.domain.model

enum class Status {
    RELEASED,
    BLOCKED_BY_USER,
    BLOCKED_BY_GLOBUS,
    ACTIVE_FOR_ACCRUAL,
    ACTIVE,
    UNSPECIFIED,
    E0010,
}
