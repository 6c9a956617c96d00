/*
 * Translates user types, and membership types and statuses, between the domain enums and integer
 * codes, with one from/to pair per enum where each function reverses the other. Codes 1 to 3 cover
 * the ordinary constants, and -1 stands for UNSPECIFIED in both membership mappings. A code
 * outside a mapping throws instead of falling back to a default.
 */
package ru.sylavan.app.domain.converters

import ru.sylavan.app.domain.model.Membership
import ru.sylavan.app.domain.model.User

class UserConverters {
    /**
     * Unknown codes such as 0 or 4 throw IllegalArgumentException.
     */
    fun fromUserPrimitive(typeInt: Int) = when (typeInt) {
        1 -> User.Type.REGULAR
        2 -> User.Type.GUEST
        3 -> User.Type.UNAUTHORIZED
        else -> throw IllegalArgumentException("Unsupported user type integer:$typeInt")
    }

    /**
     * The when is an expression over an enum, so a new User.Type constant stops this compiling
     * until it is given a code.
     */
    fun toUserPrimitive(type: User.Type) = when (type) {
        User.Type.REGULAR -> 1
        User.Type.GUEST -> 2
        User.Type.UNAUTHORIZED -> 3
    }

    fun fromMembershipTypePrimitive(typeInt: Int) = when (typeInt) {
        -1 -> Membership.Type.UNSPECIFIED
        1 -> Membership.Type.ANONYMOUS
        2 -> Membership.Type.HOUSEHOLD
        3 -> Membership.Type.STANDARD
        else -> throw IllegalArgumentException("Unsupported membership type integer:$typeInt")
    }

    fun toMembershipTypePrimitive(type: Membership.Type) = when (type) {
        Membership.Type.UNSPECIFIED -> -1
        Membership.Type.ANONYMOUS -> 1
        Membership.Type.HOUSEHOLD -> 2
        Membership.Type.STANDARD -> 3
    }

    /**
     * An unknown status code throws IllegalStateException, not the IllegalArgumentException thrown
     * by the other decoders.
     */
    fun fromMembershipStatusPrimitive(statusInt: Int) = when (statusInt) {
        -1 -> Membership.Status.UNSPECIFIED
        1 -> Membership.Status.ACTIVE
        2 -> Membership.Status.BLOCKED
        3 -> Membership.Status.EXPIRED
        else -> throw IllegalStateException("Unsupported membership status integer:$statusInt")
    }

    fun toMembershipStatusPrimitive(status: Membership.Status) = when (status) {
        Membership.Status.UNSPECIFIED -> -1
        Membership.Status.ACTIVE -> 1
        Membership.Status.BLOCKED -> 2
        Membership.Status.EXPIRED -> 3
    }

    companion object
}
