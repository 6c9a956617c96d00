package ru.sylavan.app.domain.model.more

/**
 * Groups the help contacts, FAQ topics, agreements and social links; every part is non-null.
 * orderHistory and prolongedServices are the order ids the old More screen's orders block opens;
 * the response this version reads carries neither, so they stay null.
 */
data class MoreData(
    val help: MoreDataHelp,
    val faqTopic: List<MoreDataFaq>,
    val agreements: List<MoreDataAgreement>,
    val networks: MoreDataNetworks,
    val orderHistory: String? = null,
    val prolongedServices: String? = null
)
