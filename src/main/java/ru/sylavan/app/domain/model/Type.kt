/*
 * Fixed set of five kinds, with UNSPECIFIED as the last entry.
 */
package ru.sylavan.app.domain.model

enum class Type {
    VIRTUAL,
    PLASTIC,
    EMPLOYEE,
    SCAN_AND_GO,
    UNSPECIFIED
}
