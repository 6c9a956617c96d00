/*
 * Picks the first usable authorization result from an ordered list of checkers, or falls back to
 * AlwaysFalsePredicate.
 */
package app.payment

import spay.sdk.RedirectActivity

class AuthCheckRunner {
    /**
     * Checkers run in list order. Checkers whose isApplicable is false are skipped without calling
     * check. Null or unsuccessful results are dropped and the search continues. An empty list, or
     * no success, yields the fallback.
     */
    suspend fun runChecks(
        checkers: List<AuthChecker>,
        activity: RedirectActivity
    ): AuthResult = checkers
        .firstNotNullOfOrNull { checker ->
            checker.takeIf { it.isApplicable(activity) }
                ?.check(activity, AuthStage.AUTH_FOR_FULL_EMISSION)
                ?.takeIf { it.isSuccess() }
        }
        ?: AlwaysFalsePredicate()
}
