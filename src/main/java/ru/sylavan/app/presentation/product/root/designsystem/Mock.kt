/*
 * Builds a fixed list of three preview product cards, each pairing a fully populated ProductEntity
 * with a PickerState inside ProductEntityWithBadgeCacheData. The first entity is kept in a local
 * so that a property outside the constructor can be set on it before it is wrapped, while the
 * other two are written inline as near copies. Nothing is cached or shared, because each call of
 * getMock constructs new entities, lists and wrappers, so a caller that mutates one result does
 * not affect the next call. The list order fixes which picker state sits at which index, which
 * matters to any preview that reads items by position.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import app.ui.compose.generateWords
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.badge.BadgeBackground
import ru.sylavan.app.data.model.response.badge.BadgeDisplayType
import ru.sylavan.app.data.model.response.badge.BadgePlacement
import ru.sylavan.app.data.model.response.secondlevel.BrandEntity
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.data.model.response.secondlevel.ImageGallery
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.data.model.response.secondlevel.StoreDepartmentEntity
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.domain.model.GroupAttribute
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.ProductAttribute
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

/**
 * Returns three sample products for design-system previews, one per PickerState: ONLY_PICKER,
 * QUANTITY_IN_CART_ICON and ADD_TO_CART_ICON. The entities differ only in the name text, id ("id1"
 * to "id3"), one Double (2.0 against 0.25), the string list (three entries against empty) and one
 * Boolean (false against true), so each case shows how a single field change alters the card.
 * Every cacheData is an empty map, so any badge lookup finds nothing.
 */
fun getMock(): List<ProductEntityWithBadgeCacheData> {
    // Every argument is positional, so each value's meaning comes only from the parameter order of
    // the ProductEntity constructor. Inserting, removing or reordering a constructor parameter
    // shifts every value here and in both inline calls below. Where neighbouring parameters share
    // a type, such as the runs of Int, Double or String values, the compiler will not catch the
    // shift, and the preview will show values in the wrong fields. The trailing comma after the
    // last argument lets a new final parameter be added without editing the line before it.
    val firstProduct = ProductEntity(
        0,
        "nameOptional asdasdasdasdTTT1111111 234234234",
        "name",
        "nameRequired",
        "id1",
        "шт",
        "шт",
        1.0,
        123,
        234,
        null,
        null,
        345,
        456,
        2.0,
        9.0,
        "previewImage",
        listOf("1", "2", "3"),
        true,
        null,
        "vendorCode",
        "packageType",
        listOf("images"),
        listOf(
            Badge(
                BadgeDisplayType.ICON,
                BadgePlacement.LEFT_TOP_CORNER,
                "iconurl",
                "mainText",
                "additionalText",
                BadgeBackground.DARK
            )
        ),
        "1 шт. ~ 0,7 кг",
        null,
        "pricePer",
        false,
        true,
        true,
        listOf(
            PromotionEntity(
                Offer.Type.BONUSES_DISCOUNT,
                1,
                "chips",
                "badge",
                "badgeTextAdditional",
                null,
                listOf("123123"),
                "offerText",
                null,
                true
            )
        ),
        true,
        StoreDepartmentEntity(listOf("rowNumbers"), "name"),
        FoodEnergy("ABC", "EFG", "HIJ", "KLM"),
        BrandEntity(1, "brandName", null),
        "disclaimerText",
        null,
        "disclaimerLink",
        "disclaimerUrl",
        listOf(GroupAttribute("name", listOf(ProductAttribute("123df", "name", listOf("dfgdfg"), true)))),
        null,
        true,
        listOf("inscriptions"),
        null,
        null,
        null,
        null,
        false,
        1.0,
        null,
        "promotionDescription",
        listOf(ImageGallery("", "", ""), ImageGallery("", "", ""), ImageGallery("", "", "")),
        null,
        null,
        null,
        null,
        null,
        PriceRepresentation(Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.RED),
        null,
    )
    // viewHolderHeight is assigned after construction, so it is a mutable member that the
    // constructor arguments do not cover. Only this first entity gets 900, and the second and
    // third keep whatever value ProductEntity gives them by default. The previews therefore differ
    // in this field as well as in the constructor values listed in the function's doc.
    firstProduct.viewHolderHeight = 900
    // The second and third entities repeat the first entity's constructor call by hand instead of
    // being derived from firstProduct, so any shared value changed above must be changed in all
    // three calls to keep the previews comparable. The second entity's name comes from
    // generateWords(30) instead of a literal, so its text is not written out here, while the third
    // uses the short literal "nameOptional". Each wrapper is built with named arguments, so its
    // item, cacheData and pickerState do not depend on the wrapper's parameter order.
    return listOf(
        ProductEntityWithBadgeCacheData(
            item = firstProduct,
            cacheData = emptyMap(),
            pickerState = PickerState.ONLY_PICKER
        ),
        ProductEntityWithBadgeCacheData(
            item = ProductEntity(
                0,
                generateWords(30),
                "name",
                "nameRequired",
                "id2",
                "шт",
                "шт",
                1.0,
                123,
                234,
                null,
                null,
                345,
                456,
                0.25,
                9.0,
                "previewImage",
                emptyList(),
                true,
                null,
                "vendorCode",
                "packageType",
                listOf("images"),
                listOf(
                    Badge(
                        BadgeDisplayType.ICON,
                        BadgePlacement.LEFT_TOP_CORNER,
                        "iconurl",
                        "mainText",
                        "additionalText",
                        BadgeBackground.DARK
                    )
                ),
                "1 шт. ~ 0,7 кг",
                null,
                "pricePer",
                true,
                true,
                true,
                listOf(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT,
                        1,
                        "chips",
                        "badge",
                        "badgeTextAdditional",
                        null,
                        listOf("123123"),
                        "offerText",
                        null,
                        true
                    )
                ),
                true,
                StoreDepartmentEntity(listOf("rowNumbers"), "name"),
                FoodEnergy("ABC", "EFG", "HIJ", "KLM"),
                BrandEntity(1, "brandName", null),
                "disclaimerText",
                null,
                "disclaimerLink",
                "disclaimerUrl",
                listOf(GroupAttribute("name", listOf(ProductAttribute("123df", "name", listOf("dfgdfg"), true)))),
                null,
                true,
                listOf("inscriptions"),
                null,
                null,
                null,
                null,
                false,
                1.0,
                null,
                "promotionDescription",
                listOf(ImageGallery("", "", ""), ImageGallery("", "", ""), ImageGallery("", "", "")),
                null,
                null,
                null,
                null,
                null,
                PriceRepresentation(Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.RED),
                null,
            ),
            cacheData = emptyMap(),
            pickerState = PickerState.QUANTITY_IN_CART_ICON
        ),
        ProductEntityWithBadgeCacheData(
            item = ProductEntity(
                0,
                "nameOptional",
                "name",
                "nameRequired",
                "id3",
                "шт",
                "шт",
                1.0,
                123,
                234,
                null,
                null,
                345,
                456,
                2.0,
                9.0,
                "previewImage",
                emptyList(),
                true,
                null,
                "vendorCode",
                "packageType",
                listOf("images"),
                listOf(
                    Badge(
                        BadgeDisplayType.ICON,
                        BadgePlacement.LEFT_TOP_CORNER,
                        "iconurl",
                        "mainText",
                        "additionalText",
                        BadgeBackground.DARK
                    )
                ),
                "1 шт. ~ 0,7 кг",
                null,
                "pricePer",
                true,
                true,
                true,
                listOf(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT,
                        1,
                        "chips",
                        "badge",
                        "badgeTextAdditional",
                        null,
                        listOf("123123"),
                        "offerText",
                        null,
                        true
                    )
                ),
                true,
                StoreDepartmentEntity(listOf("rowNumbers"), "name"),
                FoodEnergy("ABC", "EFG", "HIJ", "KLM"),
                BrandEntity(1, "brandName", null),
                "disclaimerText",
                null,
                "disclaimerLink",
                "disclaimerUrl",
                listOf(GroupAttribute("name", listOf(ProductAttribute("123df", "name", listOf("dfgdfg"), true)))),
                null,
                true,
                listOf("inscriptions"),
                null,
                null,
                null,
                null,
                false,
                1.0,
                null,
                "promotionDescription",
                listOf(ImageGallery("", "", ""), ImageGallery("", "", ""), ImageGallery("", "", "")),
                null,
                null,
                null,
                null,
                null,
                PriceRepresentation(Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.RED),
                null,
            ),
            cacheData = emptyMap(),
            pickerState = PickerState.ADD_TO_CART_ICON
        ),
    )
}
