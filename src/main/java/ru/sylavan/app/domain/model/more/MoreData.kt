package ru.sylavan.app.domain.model.more

/**
 * Groups the help contacts, FAQ topics, agreements and social links; every part is non-null.
 */
data class MoreData(
    val help: MoreDataHelp,
    val faqTopic: List<MoreDataFaq>,
    val agreements: List<MoreDataAgreement>,
    val networks: MoreDataNetworks
)
