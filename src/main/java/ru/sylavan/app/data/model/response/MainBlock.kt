package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import ru.sylavan.app.data.model.response.main_page.AdventBanner
import ru.sylavan.app.data.model.response.main_page.AdventContent
import ru.sylavan.app.data.model.response.main_page.BannerCategory
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.data.model.response.main_page.BigAloneBannerTape
import ru.sylavan.app.data.model.response.main_page.BigBannerTape
import ru.sylavan.app.data.model.response.main_page.BonusCard
import ru.sylavan.app.data.model.response.main_page.BonusCardContentResponse
import ru.sylavan.app.data.model.response.main_page.BrandBannerTape
import ru.sylavan.app.data.model.response.main_page.ButtonContent
import ru.sylavan.app.data.model.response.main_page.Buttons
import ru.sylavan.app.data.model.response.main_page.EmailVerification
import ru.sylavan.app.data.model.response.main_page.InfoNotification
import ru.sylavan.app.data.model.response.main_page.InfoNotificationContent
import ru.sylavan.app.data.model.response.main_page.LegalNotification
import ru.sylavan.app.data.model.response.main_page.MainPageData
import ru.sylavan.app.data.model.response.main_page.MainPageResponse
import ru.sylavan.app.data.model.response.main_page.MyOrder
import ru.sylavan.app.data.model.response.main_page.MyOrderContent
import ru.sylavan.app.data.model.response.main_page.PersonalBanner
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.data.model.response.main_page.PersonalProduct
import ru.sylavan.app.data.model.response.main_page.PreviouslyPurchase
import ru.sylavan.app.data.model.response.main_page.ProductTape
import ru.sylavan.app.data.model.response.main_page.RecipesBlock
import ru.sylavan.app.data.model.response.main_page.SmartBanner
import ru.sylavan.app.data.model.response.main_page.SoftUpdateBlock
import ru.sylavan.app.data.model.response.main_page.SoftUpdateContent
import ru.sylavan.app.data.model.response.main_page.SquareBannerTape
import ru.sylavan.app.data.model.response.main_page.StoreNotification
import ru.sylavan.app.data.model.response.main_page.UniversalBannerTape
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.advertisingerid.toDomain
import ru.sylavan.app.util.toDateToMilliseconds

/**
 * Root wrapper for the main-page response; its only field is the data object, which
 * MainBlockJsonAdapter parses.
 */
@JsonClass(generateAdapter = true)
data class MainBlock(
	@Json(name = "data")
	val data: Data
)

/**
 * advModule and storeNotifications stay null when absent, while mainPageResponse is always a list,
 * possibly empty. emailDateTimer is used only by email_verification blocks.
 */
fun Data.toDomainModel(emailDateTimer: LocalDateTime?): MainPageData = MainPageData(
    mainPageAdvModule = advModule
        ?.toDomain(),
    mainPageResponse = mutableListOf<MainPageResponse>().apply {
        // Running counters of each tape kind, passed on as the block's position among its kind
        var bannerTapePosition = 0
        var feedTapePosition = 0
        /**
         * Unlike bannerTapePosition, which depends on isBannerTape, this counts only blocks whose
         * contentType is exactly banner_tape.
         */
        var bannerTapeCounter = 0
        /**
         * Every counter is bumped before the block is converted, so the first block of a kind sees
         * 1, not 0. A block that is dropped as null still advances i and the counters. Example:
         * contentTypes product_tape, an unknown type, then banner_tape give i values 0, 1 and 2,
         * so the banner_tape block gets bannerTapeCounter 1 and blockIndex 2.
         */
        blocks.forEachIndexed { i, block ->
            if (block.isBannerTape()) {
                bannerTapePosition++
            }
            if (block.isProductTape()) {
                feedTapePosition++
            }
            if (block.contentType == "banner_tape") {
                bannerTapeCounter++
            }
            // block.id is passed as functBlockId, so inside the converter the block's own id and
            // functBlockId hold the same value.
            block.toDomainModel(emailDateTimer, block.id, i, bannerTapePosition, feedTapePosition, bannerTapeCounter)
                ?.let { add(it) }
        }
    },
    storeNotifications = storeNotifications?.map { it.toDomainModel() }
)

/**
 * Missing fields become 0 or empty strings, so this mapper never drops a notification.
 */
fun StoreNotificationResponse.toDomainModel(): StoreNotification = StoreNotification(
    id = id ?: 0,
    text = text ?: "",
    color = color ?: ""
)

/**
 * Each missing field becomes an empty string, and no recipe is filtered out.
 */
fun Content.toRecipesDomainModel(): ShortRecipe = ShortRecipe(
    id = id.orEmpty(),
    name = name.orEmpty(),
    previewImage = previewImage.orEmpty(),
    cookingTime = cookingTime.orEmpty()
)

/**
 * Copies the product fields that Content carries and always sets priceTotal, shelfLife,
 * imageGallery and the other listed fields to null, with previewImages an empty list. Missing
 * numbers fall back to 0 or 0.0 and flags to false. images and inscriptions drop null entries but
 * stay null when the list itself is absent.
 */
fun Content.toProductDomainModel(): ProductEntity = ProductEntity(
    nameOptional = nameOptional.orEmpty(),
    name = name.orEmpty(),
    nameRequired = nameRequired.orEmpty(),
    id = id.orEmpty(),
    unitBasketText = unitBasketText.orEmpty(),
    unitPriceText = unitPriceText.orEmpty(),
    basketStep = basketStep ?: 0.0,
    price = price ?: 0,
    cost = cost ?: 0,
    quantity = quantity ?: 0.0,
    quantityMax = quantityMax ?: 0.0,
    previewImage = previewImage.orEmpty(),
    priceTotal = null,
    specialPriceColor = null,
    previousPrice = null,
    costTotal = null,
    packageTypeInfo = null,
    informationText = null,
    shelfLife = null,
    imageGallery = null,
    quantityMaxReason = null,
    active = active ?: false,
    activeText = activeText.orEmpty(),
    vendorCode = vendorCode.orEmpty(),
    packageType = packageType.orEmpty(),
    weightText = weightText.orEmpty(),
    pricePer = pricePer.orEmpty(),
    isFavorite = isFavorite ?: false,
    isOwn = isOwn ?: false,
    isAdult = isAdult ?: false,
    isAvailableOtherStore = isAvailableOtherStore ?: false,
    disclaimerText = disclaimerText.orEmpty(),
    disclaimerUrl = disclaimerUrl.orEmpty(),
    disclaimerLink = disclaimerLink.orEmpty(),
    inscriptionPossible = inscriptionPossible ?: false,
    attributeGroups = attributeGroups,
    images = images?.filterNotNull(),
    previewImages = emptyList(),
    storeDepartment = storeDepartment,
    promotions = promotions,
    inscriptions = inscriptions?.filterNotNull(),
    badges = badges,
    foodEnergy = foodEnergy,
    brand = brand,
    categoryId = categoryId,
    orderMinVolume = orderMinVolume,
    promotionDescription = promotionDescription,
    priceRepresentation = priceRepresentation
)

/**
 * type is "tape" when the block holds more than one element and "alone" otherwise, including
 * when content is empty. tapePositionPlusOne defaults to 0 when the caller gives no tape position.
 */
fun Content.toPersonalBannerDomainModel(
    bannerIndex: Int,
    blockIndex: String,
    blockType: String,
    blockId: Int?,
    heading: String?,
    tapePositionPlusOne: Int = 0,
    contentSize: Int
): PersonalBannerContent = PersonalBannerContent(
    link = link.orEmpty(),
    url = url.orEmpty(),
    image = image.orEmpty(),
    title = title.orEmpty(),
    text = text.orEmpty(),
    actionId = actionId.orEmpty(),
    promoId = promoId.orEmpty(),
    blockId = blockId?.toString().orEmpty(),
    blockIndex = blockIndex,
    blockType = blockType,
    heading = heading.orEmpty(),
    id = id?.toInt()?.toString().orEmpty(),
    bannerIndex = bannerIndex,
    type = if (contentSize > 1) "tape" else "alone",
    bannerTapePosition = tapePositionPlusOne.toString()
)

/**
 * A missing id becomes 0, and the other missing strings become empty.
 */
fun Content.toInfoNotificationDomainModel(): InfoNotificationContent = InfoNotificationContent(
    id = id?.toInt() ?: 0,
    name = name.orEmpty(),
    text = text.orEmpty(),
    icon = icon.orEmpty(),
    color = color.orEmpty(),
    link = link.orEmpty()
)

/**
 * Passes both bonus values through unchanged, null included.
 */
fun Content.toBonusCardDomainModel(): BonusCardContentResponse = BonusCardContentResponse(
    totalBonusBalance = totalBonusBalance,
    expiringBonuses = expiringBonuses,
)

/**
 * Expects id and colspan to be present, because the !! operators throw NullPointerException
 * otherwise; toBannerDomainModel, by contrast, accepts a missing id. getBannerTypeValue reduces
 * type to its short string. When an advertising marking is present, it receives the same ids,
 * indices, heading, type and position as the banner itself.
 */
fun Content.toAdventBannerDomainModel(
    bannerIndex: Int,
    blockType: String,
    blockIndex: Int,
    heading: String,
    blockId: Int?,
    type: MainDataContent.BannerType?,
    bannerTapePosition: Int
): AdventBanner = AdventBanner(
    id = id!!.toInt(),
    blockId = blockId?.toString().orEmpty(),
    blockType = blockType,
    blockIndex = blockIndex,
    bannerIndex = bannerIndex,
    type = getBannerTypeValue(type),
    heading = heading,
    link = link,
    url = url,
    image = image,
    colspan = colspan!!,
    bannerTapePosition = bannerTapePosition,
    advertisingMarking = advertisingMarking?.toDomain(
        bannerId = id.toInt(),
        blockId = blockId?.toString().orEmpty(),
        heading = heading,
        blockIndex = blockIndex,
        bannerIndex = bannerIndex,
        type = getBannerTypeValue(type),
        blockType = blockType,
        tapePositionPlusOne = bannerTapePosition
    )
)

/**
 * Builds one banner of a block. bannerIndex is its position inside the block, and
 * tapePositionPlusOne is the tape counter from the caller, 0 when none is given. A missing id
 * stays null and other missing strings become empty. When an advertising marking is present, it
 * gets the same ids, heading, type string and position, so banner and marking report matching
 * coordinates.
 */
fun Content.toBannerDomainModel(
    bannerIndex: Int,
    blockIndex: Int,
    blockType: String,
    blockId: Int?,
    heading: String?,
    type: MainDataContent.BannerType?,
    tapePositionPlusOne: Int = 0
): BannerTapeContent = BannerTapeContent(
    blockId = blockId?.toString().orEmpty(),
    blockIndex = blockIndex,
    blockType = blockType,
    bannerIndex = bannerIndex,
    heading = heading.orEmpty(),
    id = id?.toInt(),
    link = link.orEmpty(),
    url = url.orEmpty(),
    image = image.orEmpty(),
    type = getBannerTypeValue(type),
    advertisingMarking = advertisingMarking?.toDomain(
        bannerId = id?.toInt(),
        blockId = blockId?.toString().orEmpty(),
        heading = heading.orEmpty(),
        blockIndex = blockIndex,
        bannerIndex = bannerIndex,
        type = getBannerTypeValue(type),
        blockType = blockType,
        tapePositionPlusOne = tapePositionPlusOne
    ),
    bannerTapePosition = tapePositionPlusOne
)

/**
 * Fills in fallbacks for missing fields: id and counter become 0, deliveryType and statusCode
 * become 1, strings become empty and assembledWithChanges becomes false. endOfEditTime is
 * converted by toDateToMilliseconds using a pattern of date, a literal T, and time to the second.
 */
fun Content.toOrderDomainModel(): MyOrderContent = MyOrderContent(
    id = id?.toInt() ?: 0,
    number = number.orEmpty(),
    price = price,
    delivered = delivered,
    deliveryDay = deliveryDay.orEmpty(),
    timeslotFrom = timeslotFrom,
    timeslotTo = timeslotTo,
    deliveryType = deliveryType ?: 1,
    status = status.orEmpty(),
    statusCode = statusCode ?: 1,
    description = description.orEmpty(),
    counter = counter ?: 0,
    emptyTitle = emptyTitle.orEmpty(),
    emptyDescription = emptyDescription.orEmpty(),
    endOfEditTime = endOfEditTime.toDateToMilliseconds("yyyy-MM-dd'T'HH:mm:ss"),
    assembledWithChanges = assembledWithChanges ?: false
)

/**
 * Copies every field as is, so nulls reach ButtonContent unchanged.
 */
fun Content.toButtonDomainModel(): ButtonContent = ButtonContent(
    id = id,
    image = image,
    icon = icon,
    name = name,
    url = url,
    link = link,
    isFramed = isFramed,
    additionalIconCode = additionalIconCode
)

/**
 * Returns null, which drops the notification, when id or text is missing or when type is neither
 * alert nor info_message. For info_message, a missing title or icon also gives null, while for
 * alert they become empty strings. Example: an alert with id and text but no title gets title "";
 * the same content with type info_message gives null.
 */
fun Content.toNotificationInfoDomainModel(): NotificationInfo? {
    return NotificationInfo(
    id = id?.toInt() ?: return null,
    type = when (type) {
        "alert" -> NotificationType.ALERT
        "info_message" -> NotificationType.INFO_MESSAGE
        else -> return null
    },
    title = title
        ?: if (type == "info_message") {
            return null
        } else {
            ""
        },
    text = text ?: return null,
    icon = icon
        ?: if (type == "info_message") {
            return null
        } else {
            ""
        },
    color = color,
    link = link.orEmpty(),
    url = url
)
}

@Suppress("CyclomaticComplexMethod", "LongMethod")
fun MainDataContent.toDomainModel(
    emailDateTimer: LocalDateTime?,
    functBlockId: Int?,
    functBlockPosition: Int,
    bannerTapePosition: Int,
    feedTapePosition: Int,
    bannerTapeCounter: Int,
): MainPageResponse? {
    // contentType is non-null in every branch below, because the elvis operator has already
    // returned null for a missing value.
    return when (contentType ?: return null) {
    "banner_smart" -> {
        // The block's blockId is functBlockId.toString(), which gives "null" for a null id, while
        // each banner gets its blockId through orEmpty. The block's bannerIndex is fixed at 0, and
        // every banner receives bannerTapePosition as its tape position.
        SmartBanner(
            blockIndex = functBlockPosition,
            heading = heading.orEmpty(),
            blockType = contentType,
            content = content.mapIndexed { index, banner ->
                banner.toBannerDomainModel(
                    bannerIndex = index,
                    blockIndex = functBlockPosition,
                    blockType = contentType,
                    blockId = functBlockId,
                    heading = heading,
                    type = type,
                    tapePositionPlusOne = bannerTapePosition
                )
            },
            blockId = functBlockId.toString(),
            contentType = contentType,
            id = id?.toString().orEmpty(),
            bannerIndex = 0,
            type = contentType,
            bannerTapePosition = bannerTapePosition.toString()
        )
    }

    "product_tape" -> {
        // tapePosition counts product feed tapes. The same counter is shared with the
        // previously-purchased and individual product tapes.
        ProductTape(
            categoryId = categoryId,
            blockId = functBlockId,
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            tapeId = tapeId,
            deeplink = deeplink.orEmpty(),
            content = content.map(Content::toProductDomainModel),
            tapePosition = feedTapePosition
        )
    }

    "law_notifications" -> {
        // Maps every content item, so an empty content list gives a notification block with no
        // items.
        LegalNotification(
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = content.map(Content::toInfoNotificationDomainModel)
        )
    }

    "info_notifications" -> {
        // Only the first content item is used; an empty list, or an item that
        // toNotificationInfoDomainModel rejects, drops the whole block.
        InfoNotification(
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = content.firstOrNull()?.toNotificationInfoDomainModel() ?: return null
        )
    }

    "bonus_card" -> {
        // As with info notifications, only the first item counts, and an empty content list drops
        // the block.
        BonusCard(
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = content.firstOrNull()?.toBonusCardDomainModel() ?: return null,
            blockId = functBlockId
        )
    }

    "buttons" -> Buttons(
        blockId = id?.toString().orEmpty(),
        blockIndex = functBlockPosition,
        contentType = contentType,
        heading = heading.orEmpty(),
        content = content.map(Content::toButtonDomainModel)
    )

    "banner_tape" -> {
        // Each banner's line position comes from bannerTapeCounter, which counts only
        // "banner_tape" blocks. The tape's own bannerTapePosition below uses bannerTapePosition instead.
        val banners = content.mapIndexed { index, banner ->
            banner.toBannerDomainModel(
                bannerIndex = index,
                blockIndex = functBlockPosition,
                blockType = contentType,
                blockId = functBlockId,
                heading = heading,
                type = type,
                tapePositionPlusOne = bannerTapeCounter
            )
        }
        // Any type other than the four listed, null included, falls to BigAloneBannerTape. Every
        // variant receives the same banners list and the same block fields.
        when (type) {
            // type is the enum constant's name from toString(), not the short value
            // that getBannerTypeValue returns.
            MainDataContent.BannerType.BIG_BANNER -> BigBannerTape(
                blockIndex = functBlockPosition,
                blockId = functBlockId,
                contentType = contentType,
                heading = heading.orEmpty(),
                type = type.toString(),
                content = banners,
                bannerTapePosition = bannerTapePosition
            )

            MainDataContent.BannerType.SQUARE_BANNER -> SquareBannerTape(
                blockIndex = functBlockPosition,
                blockId = functBlockId,
                contentType = contentType,
                heading = heading.orEmpty(),
                type = type.toString(),
                content = banners,
                bannerTapePosition = bannerTapePosition
            )

            MainDataContent.BannerType.UNIVERSAL_BANNER -> UniversalBannerTape(
                blockIndex = functBlockPosition,
                blockId = functBlockId,
                contentType = contentType,
                heading = heading.orEmpty(),
                type = type.toString(),
                content = banners,
                bannerTapePosition = bannerTapePosition
            )

            MainDataContent.BannerType.BRAND_BANNER -> BrandBannerTape(
                blockIndex = functBlockPosition,
                blockId = functBlockId,
                contentType = contentType,
                heading = heading.orEmpty(),
                type = type.toString(),
                content = banners,
                bannerTapePosition = bannerTapePosition
            )

            else -> BigAloneBannerTape(
                blockIndex = functBlockPosition,
                blockId = functBlockId,
                contentType = contentType,
                heading = heading.orEmpty(),
                type = type.toString(),
                content = banners,
                bannerTapePosition = bannerTapePosition
            )
        }
    }

    "email_verification" -> {
        EmailVerification(
            blockIndex = functBlockPosition,
            contentType = contentType,
            email = content.first().email!!,
            emailDateTimer = emailDateTimer
        )
    }

    "update_app" -> {
        // Reads only the first content item and throws on an empty list; missing texts become
        // empty strings. blockId comes from the block's id and is empty when that id is null.
        SoftUpdateBlock(
            blockId = id?.toString().orEmpty(),
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = content.first().let {
                SoftUpdateContent(
                    title = it.title.orEmpty(),
                    description = it.description.orEmpty(),
                    buttonText = it.buttonText.orEmpty()
                )
            }
        )
    }

    "previously_purchased_tape" -> {
        // Built the same way as ProductTape, only with a different result type.
        PreviouslyPurchase(
            categoryId = categoryId,
            blockId = functBlockId,
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            tapeId = tapeId,
            deeplink = deeplink.orEmpty(),
            content = content.map(Content::toProductDomainModel),
            tapePosition = feedTapePosition
        )
    }

    "banner_tape_advent" -> {
        // Throws if the block id is absent. bannerTapePosition takes the banner-tape position, not the block's
        // tapeId.
        AdventContent(
            blockIndex = functBlockPosition,
            id = id!!,
            contentType = contentType,
            heading = heading,
            content = content.mapIndexed { index, content ->
                content.toAdventBannerDomainModel(
                    blockType = contentType,
                    blockIndex = functBlockPosition,
                    heading = heading.orEmpty(),
                    blockId = functBlockId,
                    type = type,
                    bannerTapePosition = bannerTapePosition,
                    bannerIndex = index
                )
            },
            bannerTapePosition = bannerTapePosition
        )
    }

    "order" -> {
        // id keeps the block id as a nullable Int, and every order item is mapped.
        MyOrder(
            id = functBlockId,
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = content.map(Content::toOrderDomainModel)
        )
    }

    "product_tape_individual" -> {
        // Same mapping as ProductTape and PreviouslyPurchase, wrapped in PersonalProduct.
        PersonalProduct(
            categoryId = categoryId,
            blockId = functBlockId,
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            tapeId = tapeId,
            deeplink = deeplink.orEmpty(),
            content = content.map(Content::toProductDomainModel),
            tapePosition = feedTapePosition
        )
    }

    "banner_category_2" -> {
        // The category block itself carries no blockId, but each banner still receives
        // functBlockId and bannerTapePosition.
        BannerCategory(
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = content.mapIndexed { index, banner ->
                banner.toBannerDomainModel(
                    bannerIndex = index,
                    blockIndex = functBlockPosition,
                    blockType = contentType,
                    blockId = functBlockId,
                    heading = heading,
                    type = type,
                    tapePositionPlusOne = bannerTapePosition
                )
            }
        )
    }

    "recipe_tape" -> {
        // Every recipe item is kept, with missing fields turned into empty strings by
        // toRecipesDomainModel.
        val recipes = content.map(Content::toRecipesDomainModel)
        // A null id also becomes "null" here. functBlockPosition is the block's index in the source
        // list, not a per-kind counter.
        RecipesBlock(
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = recipes,
            functBlockId = id.toString(),
            functBlockName = heading,
            functBlockPosition = functBlockPosition.toString()
        )
    }
    "banner_tape_individual" -> {
        // Every banner is told the block's content size, so type shows whether the banner
        // sits in a tape or alone.
        PersonalBanner(
            blockIndex = functBlockPosition,
            contentType = contentType,
            heading = heading.orEmpty(),
            content = content.mapIndexed { index, banner ->
                banner.toPersonalBannerDomainModel(
                    bannerIndex = index,
                    blockIndex = functBlockPosition.toString(),
                    blockType = contentType,
                    blockId = functBlockId,
                    heading = heading,
                    tapePositionPlusOne = bannerTapePosition,
                    contentSize = content.size
                )
            }
        )
    }

    else -> null
}
}

/**
 * Copies the module fields and, when a marking is present, passes the module's own id into the
 * advertising-marking mapper.
 */
fun AdvModule.toDomain(): AdvBusinessModule = AdvBusinessModule(
    id = id,
    link = link,
    url = url,
    image = image,
    color = color,
    advMarking = advMarking?.toDomain(id)
)

/**
 * Maps a banner type to the short string stored in banner and marking models. For example,
 * SQUARE_BANNER gives "square", and null or any unlisted value gives an empty string.
 */
fun getBannerTypeValue(type: MainDataContent.BannerType?): String =
    when (type) {
        MainDataContent.BannerType.BIG_BANNER -> "big"
        MainDataContent.BannerType.SQUARE_BANNER -> "square"
        MainDataContent.BannerType.UNIVERSAL_BANNER -> "universal"
        MainDataContent.BannerType.BRAND_BANNER -> "brand"
        MainDataContent.BannerType.BIG_ALONE_BANNER -> "big_alone"
        MainDataContent.BannerType.ADVENT_BANNER -> "banner_tape_advent"
        else -> ""
    }
