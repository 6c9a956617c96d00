@file:JvmName("MainPageContentModelKt")

package ru.sylavan.app.domain.model.main_page

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.data.model.response.ExpiringBonusesResponse
import ru.sylavan.app.data.model.response.main_page.AdventContent
import ru.sylavan.app.data.model.response.main_page.BannerCategory
import ru.sylavan.app.data.model.response.main_page.BigAloneBannerTape
import ru.sylavan.app.data.model.response.main_page.BigBannerTape
import ru.sylavan.app.data.model.response.main_page.BonusCard
import ru.sylavan.app.data.model.response.main_page.BonusCardContentResponse
import ru.sylavan.app.data.model.response.main_page.BrandBannerTape
import ru.sylavan.app.data.model.response.main_page.Buttons
import ru.sylavan.app.data.model.response.main_page.EmailVerification
import ru.sylavan.app.data.model.response.main_page.InfoNotification
import ru.sylavan.app.data.model.response.main_page.LegalNotification
import ru.sylavan.app.data.model.response.main_page.MainPageResponse
import ru.sylavan.app.data.model.response.main_page.MyOrder
import ru.sylavan.app.data.model.response.main_page.PersonalBanner
import ru.sylavan.app.data.model.response.main_page.PersonalProduct
import ru.sylavan.app.data.model.response.main_page.PreviouslyPurchase
import ru.sylavan.app.data.model.response.main_page.ProductTape
import ru.sylavan.app.data.model.response.main_page.RecipesBlock
import ru.sylavan.app.data.model.response.main_page.SmartBanner
import ru.sylavan.app.data.model.response.main_page.SoftUpdateBlock
import ru.sylavan.app.data.model.response.main_page.SquareBannerTape
import ru.sylavan.app.data.model.response.main_page.UniversalBannerTape
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.NumbersFormatter

/**
 * productCacheData is looked up with the ProductEntity itself as key, so ProductEntity equality
 * decides whether a product finds its badge results. idlePickerBlock is invoked once per product
 * in the product-tape branches and nowhere else.
 */
fun MainPageResponse.toContentWithCache(
    productCacheData: Map<ProductEntity, Map<String, Result<Unit>>>,
    idlePickerBlock: (String, Double) -> PickerState
): MainPageContentModel {
    // The when is the returned expression and has no else branch, so every MainPageResponse
    // subtype needs a branch. A new subtype will not compile until it gets one.
    return when (this) {
        is AdventContent -> {
            // Among the banner blocks, only AdventContent carries its id into the model.
            MainPageContentModel.AdventContent(
                id = id,
                contentType = contentType,
                heading = heading,
                content = content,
                bannerTapePosition = bannerTapePosition
            )
        }

        is BannerCategory -> {
            MainPageContentModel.BannerCategory(
                contentType = contentType,
                heading = heading,
                content = content
            )
        }

        is BigAloneBannerTape -> {
            // Every BannerTape variant receives contentType twice, as contentType and as type.
            // Changing one alone makes them disagree.
            MainPageContentModel.BannerTape.BigAloneBannerTape(
                contentType = contentType,
                heading = heading,
                type = contentType,
                content = content,
                bannerTapePosition = bannerTapePosition
            )
        }

        is BigBannerTape -> {
            // BigBannerTape is the only BannerTape variant that forwards blockId.
            MainPageContentModel.BannerTape.BigBannerTape(
                blockId = blockId,
                contentType = contentType,
                heading = heading,
                type = contentType,
                content = content,
                bannerTapePosition = bannerTapePosition
            )
        }

        is BrandBannerTape -> {
            MainPageContentModel.BannerTape.BrandBannerTape(
                contentType = contentType,
                heading = heading,
                type = contentType,
                content = content,
                bannerTapePosition = bannerTapePosition
            )
        }

        is SquareBannerTape -> {
            MainPageContentModel.BannerTape.SquareBannerTape(
                contentType = contentType,
                heading = heading,
                type = contentType,
                content = content,
                bannerTapePosition = bannerTapePosition
            )
        }

        is UniversalBannerTape -> {
            MainPageContentModel.BannerTape.UniversalBannerTape(
                contentType = contentType,
                heading = heading,
                type = contentType,
                content = content,
                bannerTapePosition = bannerTapePosition
            )
        }

        is BonusCard -> {
            MainPageContentModel.BonusCard(
                contentType, heading, content.toDomainModel(), blockId, blockIndex
            )
        }

        is Buttons -> {
            // Only Buttons and SoftUpdateBlock send blockIndex through plus1;
            // the product tapes, MyOrder, BonusCard and SmartBanner pass it unchanged. Keep this
            // difference when moving blocks between branches.
            MainPageContentModel.Buttons(
                blockId = blockId,
                blockPosition = blockIndex.plus1(),
                contentType = contentType,
                heading = heading,
                content = content
            )
        }

        is EmailVerification -> {
            // Email, timer and loading flag are copied as received, with no formatting.
            MainPageContentModel.EmailVerification(
                contentType = contentType,
                email = email,
                emailDateTimer = emailDateTimer,
                isLoading = isLoading
            )
        }

        is InfoNotification -> {
            MainPageContentModel.InfoNotification(
                contentType = contentType,
                heading = heading,
                content = content
            )
        }

        is LegalNotification -> {
            MainPageContentModel.LegalNotification(
                contentType = contentType,
                heading = heading,
                content = content
            )
        }

        is MyOrder -> {
            // The arguments are positional, and blockIndex is forwarded unchanged, unlike in
            // Buttons.
            MainPageContentModel.MyOrder(
                id, blockIndex, contentType, heading, content
            )
        }

        is PersonalBanner -> {
            // Only contentType, heading and content are kept. Any other response fields are
            // dropped.
            MainPageContentModel.PersonalBanner(contentType, heading, content)
        }

        is PersonalProduct -> {
            // Each entity is wrapped with its cache entry and a fresh picker state. For example,
            // an entity with id "42", quantity null and no cache entry becomes (entity,
            // emptyMap(), idlePickerBlock("42", 0.0)).
            MainPageContentModel.PersonalProduct(
                blockId = blockId,
                blockIndex = blockIndex,
                categoryId = categoryId,
                tapeId = tapeId,
                contentType = contentType,
                heading = heading,
                deeplink = deeplink,
                content = content.map { entity ->
                    ProductEntityWithBadgeCacheData(
                        entity,
                        productCacheData[entity] ?: emptyMap(),
                        idlePickerBlock(entity.id, entity.quantity ?: 0.0)
                    )
                },
                tapePosition = tapePosition
            )
        }

        is PreviouslyPurchase -> {
            // Uses the same per-entity wrapping as PersonalProduct: a missing cache entry becomes
            // an empty map, and a null quantity is passed to the picker as 0.0.
            MainPageContentModel.PreviouslyPurchase(
                blockId = blockId,
                blockIndex = blockIndex,
                categoryId = categoryId,
                tapeId = tapeId,
                contentType = contentType,
                heading = heading,
                deeplink = deeplink,
                content = content.map { entity ->
                    ProductEntityWithBadgeCacheData(
                        entity,
                        productCacheData[entity] ?: emptyMap(),
                        idlePickerBlock(entity.id, entity.quantity ?: 0.0)
                    )
                },
                tapePosition = tapePosition
            )
        }

        is ProductTape -> {
            // Uses the same wrapping as the other product tapes. An empty content list yields an
            // empty list and no picker calls.
            MainPageContentModel.ProductTape(
                blockId = blockId,
                blockIndex = blockIndex,
                categoryId = categoryId,
                tapeId = tapeId,
                contentType = contentType,
                heading = heading,
                deeplink = deeplink,
                content = content.map { entity ->
                    ProductEntityWithBadgeCacheData(
                        entity,
                        productCacheData[entity] ?: emptyMap(),
                        idlePickerBlock(entity.id, entity.quantity ?: 0.0)
                    )
                },
                tapePosition = tapePosition
            )
        }

        is SmartBanner -> {
            // There are ten positional arguments, so the order must match the SmartBanner
            // constructor exactly. blockIndex comes last and is passed unchanged.
            MainPageContentModel.SmartBanner(
                contentType, heading, content, blockId, blockType, id, bannerIndex, type, bannerTapePosition, blockIndex
            )
        }

        is SoftUpdateBlock -> {
            // As in Buttons, blockPosition is computed from blockIndex through plus1 rather than
            // copied.
            MainPageContentModel.SoftUpdateBlock(
                blockId = blockId,
                blockPosition = blockIndex.plus1(),
                contentType = contentType,
                heading = heading,
                content = content
            )
        }

        is SmartBanner -> {
            MainPageContentModel.SmartBanner(
                contentType, heading, content, blockId, blockType, id, bannerIndex, type, bannerTapePosition, blockIndex
            )
        }

        is SoftUpdateBlock -> {
            MainPageContentModel.SoftUpdateBlock(
                blockId = blockId,
                blockPosition = blockIndex.plus1(),
                contentType = contentType,
                heading = heading,
                content = content
            )
        }

        is RecipesBlock -> {
            // Recipes carry their own funct block id, name and position instead of blockId or
            // blockIndex.
            MainPageContentModel.RecipesBlock(
                contentType = contentType,
                heading = heading,
                content = content,
                functBlockId = functBlockId,
                functBlockName = functBlockName,
                functBlockPosition = functBlockPosition
            )
        }
    }
}

/**
 * A missing total balance is shown as a formatted zero. isExpanded is false, so the card starts
 * collapsed.
 */
fun BonusCardContentResponse.toDomainModel() = MainPageContentModel.BonusCardContent(
    totalBonusBalance = NumbersFormatter.formatBalance(value = totalBonusBalance ?: 0.0),
    expiringBonuses = expiringBonuses?.toDomainModel(),
    isExpanded = false
)

// Entries without an amount or with a zero amount are skipped
fun List<ExpiringBonusesResponse>?.toDomainModel(): ImmutableList<MainPageContentModel.ExpiringBonuses>? =
    this?.mapNotNullTo(mutableListOf()) {
        val amount = it.amount
        // A zero or null amount drops the entry. For example, amounts [null, 0, 150] keep only the
        // 150 entry.
        if (amount != null && amount.toDouble() != 0.0) {
            // The amount is formatted with the same formatter as the total balance, so both read
            // alike on the card.
            val formattedAmount = NumbersFormatter.formatBalance(amount.toDouble())
            // A null date stays null. Otherwise the date is reduced to a local date and formatted
            // with the full year. condition is copied as is.
            MainPageContentModel.ExpiringBonuses(
                date = it.date?.let { date ->
                    GlobusDateFormatter.formatLocalDateWithFullYear(date.toLocalDate())
                },
                amount = formattedAmount,
                condition = it.condition
            )
        } else {
            // Returning null here only removes the entry. If every entry is removed, the result is
            // an empty list. The whole result is null only when the input list is null.
            null
        }
    }?.toImmutableList()
