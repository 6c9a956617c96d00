/*
 * Assembles the JSON serializer that the Retrofit API definitions resolve for their converter.
 * Each invoke call builds a new Moshi from a fixed list of custom adapters and factories. Moshi
 * consults user-added adapters in the order they were added, and before its built-in ones, so the
 * list order decides which adapter handles a type that several could match.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.adapter.AvailabilityStateAdapter
import ru.sylavan.app.data.datasource.api.adapter.BadgePlacementAdapter
import ru.sylavan.app.data.datasource.api.adapter.BannerTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.CartBannerTapeSlotAdapter
import ru.sylavan.app.data.datasource.api.adapter.CheckoutBonusesAvailabilityAdapter
import ru.sylavan.app.data.datasource.api.adapter.FilterTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.IsoDateAdapter
import ru.sylavan.app.data.datasource.api.adapter.IsoDateTimeAdapter
import ru.sylavan.app.data.datasource.api.adapter.LinkTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.MainPageBannerAdapter
import ru.sylavan.app.data.datasource.api.adapter.ModuleTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.OfferTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.OffsetDateTimeAdapter
import ru.sylavan.app.data.datasource.api.adapter.OperationTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.PromotionTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.ReceiptPaymentTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.SellConditionTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.ShoppingListTypeAdapter
import ru.sylavan.app.data.datasource.api.adapter.SingleToArrayAdapter
import ru.sylavan.app.data.datasource.api.adapter.UnitAdapter
import ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.NullableEnumAdapter
import com.squareup.moshi.Moshi

internal class MoshiDefinition : (Scope, ParametersHolder) -> Moshi {
    /**
     * Single serializer instance shared by every API definition that resolves Moshi, so a change
     * here alters parsing across all of them.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Moshi = Moshi.Builder().apply {
        // Registered first, so it takes priority over any later adapter that accepts the same
        // type.
        add(IsoDateTimeAdapter())
        add(IsoDateAdapter())
        add(AvailabilityStateAdapter())
        add(OfferTypeAdapter())
        add(LinkTypeAdapter())
        add(OffsetDateTimeAdapter())
        add(FilterTypeAdapter())
        add(BannerTypeAdapter())
        add(PromotionTypeAdapter())
        add(ShoppingListTypeAdapter())
        add(ModuleTypeAdapter())
        add(OperationTypeAdapter())
        add(ReceiptPaymentTypeAdapter())
        // Passed without a constructor call, so the same object instance is registered on each
        // build; the same holds for CheckoutBonusesAvailabilityAdapter.
        add(BadgePlacementAdapter)
        // The enum fallback factory handles enums that lack a dedicated adapter above.
        add(NullableEnumAdapter.EnumWithUnknownFallbackAdapterFactory)
        add(SingleToArrayAdapter.factory)
        add(MainPageBannerAdapter())
        add(CheckoutBonusesAvailabilityAdapter)
        add(SellConditionTypeAdapter())
        add(CartBannerTapeSlotAdapter())
        // Bound to the exact Unit class with a type-specific add, unlike the entries above, which
        // declare the types they handle themselves.
        add(Unit::class.java, UnitAdapter)
    }.build()

    companion object {
        val instance = MoshiDefinition()
    }
}
