/*
 * Creates LocalProduct values, either from fixed defaults or from randomly drawn fields, and
 * adapts existing ones. It can compare two products on a few fields, duplicate one with its nested
 * promotion lists rebuilt, and map it into a cart picker model or a ShortProduct. The random
 * builder draws most fields from Random, so each call yields a different product, while the fixed
 * builder varies only in its id.
 */
package ru.sylavan.app.domain.model

import java.math.BigDecimal
import java.util.UUID
import kotlin.random.Random
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

/**
 * The id is a random Int turned into text, so two empty products can still share one by chance;
 * every other argument is fixed.
 */
fun createEmptyLocalProduct(): LocalProduct =
    LocalProduct(
        Random.nextInt().toString(),
        0.0,
        0.0,
        null,
        BigDecimal.ZERO,
        false,
        "",
        "",
        "",
        "",
        "",
        11.0,
        1.0,
        false,
        0L,
        0L,
        "",
        "",
        1213.0,
        BigDecimal.ZERO,
        orderMinVolume = 1.0,
        promotionDescription = "",
        priceRepresentation =
        PriceRepresentation(
            Style.SPECIAL_REGULAR,
            additionalValue = 3000,
            mainValue = 4144,
            specialColor = SpecialColor.RED
        )
    )

/**
 * Each nullable field is guarded by its own nextBoolean draw, so it is filled about half the time.
 */
fun createRandomLocalProduct() = with(Random) {
    // isDone is drawn first because it also decides whether the completion timestamp below is set.
    val isDone = nextBoolean()
    // purchased is true only after two true draws, about a quarter of the time, and it gates the
    // inscription list below.
    val purchased = if (nextBoolean()) nextBoolean() else false
    LocalProduct(
        UUID.randomUUID().toString(),
        if (nextBoolean()) {
            nextDouble(0.1, 5.0)
        } else null,
        if (nextBoolean()) {
            nextDouble(1.0, 100.0)
        } else null,
        if (nextBoolean()) {
            SpecialColor.values().random()
        } else null,
        if (nextBoolean()) {
            nextDouble(1.0, 200.0).toBigDecimal()
        } else null,
        nextBoolean(),
        if (nextBoolean()) {
            "Active ${nextInt(100)}"
        } else null,
        if (nextBoolean()) {
            "${nextDouble(1.0, 10.0)} units"
        } else null,
        if (nextBoolean()) {
            "https://example.com/image${nextInt(10)}.jpg"
        } else null,
        if (nextBoolean()) {
            "Optional Product ${nextInt(1000)}"
        } else null,
        if (nextBoolean()) {
            "Department ${nextInt(10)}"
        } else null,
        if (nextBoolean()) nextDouble(1.0, 100.0) else null,
        nextDouble(1.0, 10.0),
        isDone,
        System.currentTimeMillis() - (nextLong(30 * 86_400_000L)),
        if (isDone) {
            System.currentTimeMillis() - (nextLong(7 * 86_400_000L))  // 1 week
        } else {
            // An undone product keeps 0 here, while the creation timestamp above always falls
            // within the last 30 days.
            0L
        },
        "Required Product ${nextInt(1000)}",
        if (nextBoolean()) {
            "${nextDouble(0.1, 5.0)} kg"
        } else null,
        if (nextBoolean()) nextDouble(0.5, 50.0) else null,
        if (nextBoolean()) {
            nextDouble(1.0, 150.0).toBigDecimal()
        } else null,
        if (nextBoolean()) {
            "${nextDouble(0.1, 5.0)} per unit"
        } else null,
        purchased,
        if (purchased && nextBoolean()) {
            // Notes are attached only to purchased products, and to about half of those.
            arrayListOf("Inscription ${nextInt(10)}", "Note ${nextInt(5)}")
        } else null,
        nextBoolean(),
        if (nextBoolean()) {
            listOf("New", "Used", "Refurbished", "Like New").random()
        } else null,
        if (nextBoolean()) {
            nextDouble(5.0, 120.0)
        } else null,
        null,
        if (nextBoolean()) {
            listOf("Box", "Package", "Bulk", "Individual").random()
        } else null,
        if (nextBoolean()) {
            "${nextInt(1, 12)} units per basket"
        } else null,
        nextInt(1, 100).toString(),
        nextDouble(0.5, 10.0),
        if (nextBoolean()) "Special offer ${nextInt(100)}" else null,
        null,
        if (nextBoolean()) nextBoolean() else false,
        if (nextBoolean()) "Manufacturer ${nextInt(20)}" else null,
        if (nextBoolean()) "Product Name ${nextInt(1000)}" else null,
        if (nextBoolean()) "VC-${nextInt(10000)}" else null,
        PriceRepresentation(
            style = if (nextBoolean()) Style.SPECIAL_REGULAR else Style.REGULAR,
            mainValue = nextInt(1, 10000),
            additionalValue = nextInt(1, 10000),
            specialColor = if (nextBoolean()) SpecialColor.UNKNOWN else SpecialColor.PURPLE
        )
    )
}

/**
 * Only id, isDone and quantity are compared, and quantities are compared as doubles, so stored
 * values of different form but equal double value count as the same.
 */
fun LocalProduct.isSame(other: LocalProduct): Boolean =
    id == other.id &&
        isDone == other.isDone &&
        quantity.toDouble() == other.quantity.toDouble()

/**
 * copy alone shares nested objects, so this rebuilds the promotions list with each priceComments
 * list copied, and copies brand, leaving the copy without shared lists there.
 */
fun LocalProduct.makeCopy(): LocalProduct =
    copy(
        promotions = promotions?.map { it.copy(priceComments = it.priceComments?.toTypedArray()?.copyOf()?.toList()) },
        brand = brand?.copy()
    )

/**
 * The picker state is always ONLY_PICKER.
 */
fun LocalProduct.toPickerUiModel() =
    LocalCartProductPickerModel(
        item = this,
        pickerState = PickerState.ONLY_PICKER
    )

/**
 * Most price and availability fields are constants or null; only the order price, per-unit text,
 * basket step, name, id, availability flag, image, adult flag and department come from the
 * product.
 */
fun LocalProduct.toShortProduct(): ShortProduct {
    return ShortProduct(
        null,
        emptyList(),
        PriceParams(
            0.0,
            null,
            null,
            this.orderPrice,
            null,
            0,
            this.perUnitText,
            null,
            this.basketStep,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        ),
        this.nameRequired ?: "",
        "",
        this.id,
        Availability(
            5001,
            "availabilityText",
            null,
            null,
            false,
            this.availability,
            Availability.State.AVAILABLE,
            null
        ),
        this.imagePreview,
        this.isAdult,
        this.department?.let {
            // A department string becomes a Department with only its name set, and a null
            // department gives null.
            Department(name = it)
        }
    )
}
