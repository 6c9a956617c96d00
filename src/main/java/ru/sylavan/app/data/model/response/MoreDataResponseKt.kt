/*
 * Converts a parsed MoreDataResponse into the domain MoreData. It copies the help contacts and
 * maps each FAQ topic and agreement, in order, into new lists. Nullable icon URLs, agreement URLs
 * and network links become empty strings, so the domain objects get text instead of null for them.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.model.more.MoreDataAgreement
import ru.sylavan.app.domain.model.more.MoreDataFaq
import ru.sylavan.app.domain.model.more.MoreDataHelp
import ru.sylavan.app.domain.model.more.MoreDataNetworks

fun MoreDataResponse.toDomainModel(): MoreData {

    // The help values are passed through as they are, with no null replacement.
    val moreDataHelp = MoreDataHelp(
        telegram = this.help.telegram, whatsApp = this.help.whatsApp
    )

    val faqList = arrayListOf<MoreDataFaq>()
    this.faqTopic.forEach {
        val faq = MoreDataFaq(
            id = it.id,
            name = it.name,
            iconUrl = it.iconUrl ?: ""
        )
        faqList.add(faq)
    }

    val agreementList = arrayListOf<MoreDataAgreement>()
    this.agreements.forEach {
        val agreement = MoreDataAgreement(
            id = it.id,
            name = it.name,
            url = it.url ?: ""
        )
        agreementList.add(agreement)
    }

    val moreDataNetworks = MoreDataNetworks(
        instagram = this.networks.instagram ?: "",
        youtube = this.networks.youtube ?: "",
        facebook = this.networks.facebook ?: "",
        vkontakte = this.networks.vkontakte ?: "",
        telegram = this.networks.telegram ?: ""
    )

    return MoreData(
        help = moreDataHelp,
        faqTopic = faqList,
        agreements = agreementList,
        networks = moreDataNetworks
    )
}
