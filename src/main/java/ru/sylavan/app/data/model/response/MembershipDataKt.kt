/*
 * Maps MembershipData to the domain Membership, turning the type and status strings into enum
 * values and null card numbers into empty strings.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.Membership

fun MembershipData.toDomainModel(): Membership {
  return Membership(
    type = when (this.type) {
      "anonymous" -> Membership.Type.ANONYMOUS
      "household" -> Membership.Type.HOUSEHOLD
      "standard" -> Membership.Type.STANDARD
      else -> {
        // Any unlisted or null string, such as "premium" or a missing field, makes error() throw
        // IllegalStateException; status is checked the same way.
        error("Unsupported membership type string:${this.type}")
      }
    },
    status = when (this.status) {
      "active" -> Membership.Status.ACTIVE
      "expired" -> Membership.Status.EXPIRED
      "blocked" -> Membership.Status.BLOCKED
      else -> {
        error("Unsupported membership status string:${this.status}")
      }
    },
    cardNumber = cardNumber.orEmpty(),
    displayCardNumber = displayCardNumber.orEmpty(),
  )
}
