/*
 * Ways a timeslot restriction is presented: SNACKBAR or BOTTOMSHEET.
 */
package ru.sylavan.app.data.model.response.order

enum class TimeslotRestrictionType {
    SNACKBAR,
    BOTTOMSHEET
}
