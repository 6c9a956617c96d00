/*
 * Use case parameters holding a list of link strings, compared by value.
 */
package app.payment

internal data class GetAgreementLinksTitlesUseCaseRequestParams(
    val links: List<String>,
)
