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
import ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.NullableEnumAdapter
import com.squareup.moshi.Moshi as c0_2

internal class MoshiDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Single serializer instance shared by every API definition that resolves c0_2, so a change
     * here alters parsing across all of them.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = c0_2(c0_2.a_2().apply {
        a(IsoDateTimeAdapter())
        a(IsoDateAdapter())
        a(AvailabilityStateAdapter())
        a(OfferTypeAdapter())
        a(LinkTypeAdapter())
        a(OffsetDateTimeAdapter())
        a(FilterTypeAdapter())
        a(BannerTypeAdapter())
        a(PromotionTypeAdapter())
        a(ShoppingListTypeAdapter())
        a(ModuleTypeAdapter())
        a(OperationTypeAdapter())
        a(ReceiptPaymentTypeAdapter())
        // BadgePlacementAdapter and CheckoutBonusesAvailabilityAdapter are passed as objects, not
        // constructed, so their state is shared by every use.
        a(BadgePlacementAdapter)
        // Factories go through b rather than a; the enum fallback factory handles enums that lack
        // a dedicated adapter above.
        b(NullableEnumAdapter.EnumWithUnknownFallbackAdapterFactory)
        // Registered after the enum fallback factory; keep this order when inserting, since lookup
        // order can decide which factory handles a type.
        b(SingleToArrayAdapter.factory)
        a(MainPageBannerAdapter())
        a(CheckoutBonusesAvailabilityAdapter)
        a(SellConditionTypeAdapter())
        a(CartBannerTapeSlotAdapter())
    })

    companion object {
        val instance = MoshiDefinition()
    }
}
