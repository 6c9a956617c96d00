/*
 * A state that holds one FraudMonReviewState. Equality and the hash code depend only on that
 * field, so two instances with equal review states compare equal.
 */
package app.payment

class FraudMonCheckResult2(val fraudMonReviewState: FraudMonReviewState) : BaseState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FraudMonCheckResult2) return false

        if (fraudMonReviewState != other.fraudMonReviewState) return false

        return true
    }

    override fun hashCode(): Int {
        val result = fraudMonReviewState.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandleFraudMonCheckResult(fraudMonReviewState=$fraudMonReviewState)"
    }
}
