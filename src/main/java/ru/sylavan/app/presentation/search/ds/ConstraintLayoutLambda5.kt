/*
 * Composes one product preview row in a constrained layout from five measureScope references:
 * image or drawable, single-line text showing brandName, price block, quantity picker and divider.
 * Constraint objects are remembered per element and rebuilt only when the references they capture
 * change. Unlike ConstraintLayoutLambda1, it updates no source state and hands no trailing block
 * to h2.t0_2.h.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.designsystem.imageloading.ImageComposeKt
import ru.sylavan.app.presentation.PriceComposableKt
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.PreviewQuantityPickerKt
import kotlin.jvm.internal.Lambda

class ConstraintLayoutLambda5(
    val stateE: MutableState<Unit>,
    val measureScope: x4.l_2,
    val onClick: () -> Unit,
    val preview: SearchProductPreview,
    val name: String,
    val isAdultFlag: Boolean,
    val imageSize: Int,
    val brandName: String,
    val price: String,
    val items: kotlinx.collections.immutable.ImmutableList<PromotionEntity>,
    val flag: Boolean,
    val pickerContent: @Composable () -> Unit,
    val pickerAction: () -> Unit,
    val pickerExtra: (Any?, Any?, Any?, Any?) -> Unit,
    val pickerSlot: @Composable () -> Unit,
    val pickerSize: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * When the low two bits of p1df equal 2 and the composer is skipping, the body is skipped and
     * the previous output is kept.
     */
    override fun invoke(p1: Composer, p1df: Int) {
        if (p1df and 3 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        stateE.value = Unit
        val scope = measureScope
        scope.d()
        // References for the image, name, price, quantity picker and divider, in that order
        val refs = scope.c().`this$0`
        // The calls must stay in this order, since startRef goes to the image, topRef to the text,
        // endRef to the price, bottomRef to the picker and extraRef to the divider.
        val startRef = refs.b()
        val topRef = refs.b()
        val endRef = refs.b()
        val bottomRef = refs.b()
        val extraRef = refs.b()
        val modifier = Modifier
        val mod = y2.g_2.a(modifier, com.google.protobuf.l1_2.c(p1).e)
        val shape = b3.e2_2.a
        val scaled = androidx.compose.foundation.a_2.b(mod, com.google.protobuf.l1_2.b(p1).m, shape)
        // Recreated only on the first pass, when the slot holds Composer.Empty, or when endRef
        // changed; the image binds startRef while its holder captures endRef.
        val ratioChanged = p1.changed(endRef)
        var ratioHolder = p1.rememberedValue()
        if (ratioChanged || ratioHolder === Composer.Empty) {
            ratioHolder = RatioConstraints(endRef)
            p1.updateRememberedValue(ratioHolder)
        }
        val ratioMod = x4.l_2.a(scaled, startRef, ratioHolder as (Any?) -> Unit)
        val booleanValue = p1.consume(u3.h2_2.a_5)
        // A true CompositionLocal value draws ic_product_circles instead of loading the image; the
        // distinct group keys keep each branch's remembered slots separate.
        if (booleanValue) {
            p1.startReplaceableGroup(-1057653079)
            val circleMod = androidx.compose.foundation.a_2.b(ratioMod, com.google.protobuf.l1_2.b(p1).j, shape)
            h1.p1_2.a(y3.c_2.a(R.drawable.ic_product_circles, p1, 0), null, circleMod, null, null, 0.0f, null, p1, 56, 120)
            p1.endReplaceableGroup()
        } else {
            p1.startReplaceableGroup(-1057652780)
            val density: r4.b_2 = p1.consume(u3.o1_2.f_4)
            val densityChanged = p1.changed(density)
            var holder = p1.rememberedValue()
            // The size state is rebuilt only for a new density; its value serves as both width and
            // height of requestSize, so the request is square.
            if (densityChanged || holder === Composer.Empty) {
                holder = mutableStateOf(density.e1(ux.b_2.w).toInt(), structuralEqualityPolicy())
                p1.updateRememberedValue(holder)
            }
            val stateT = holder as MutableState<Int>
            // `== true` maps a null isAdult() result to false.
            val isAdult = preview.isAdultHolder().isAdult() == true
            val imageScale = r3.l_2.a_2.c
            val requestSize = a9.a_2.a(stateT.value, stateT.value)
            // `imageSize and 0x70` keeps bits 4–6 in place and `imageSize shr 18 and 0x1c00` moves
            // bits 28–30 to bits 10–12, both OR'd with a fixed constant.
            ImageComposeKt.GlobusBlurredAsyncImage(ratioMod, name, isAdult, isAdultFlag, R.drawable.ic_product_placeholder, R.drawable.ic_product_placeholder, 0, imageScale, null, requestSize, p1, imageSize and 0x70 or 0x40c00000 or (imageSize shr 18 and 0x1c00), 320)
            p1.endReplaceableGroup()
        }
        val nameMod = vx.m_2.a(modifier, "tv_name")
        // Both changed() calls run because `or` does not short-circuit; each consumes a composer
        // slot that later reads depend on.
        val nameChanged = p1.changed(startRef) or p1.changed(bottomRef)
        var nameHolder = p1.rememberedValue()
        if (nameChanged || nameHolder === Composer.Empty) {
            nameHolder = SpreadEndConstraints(startRef, bottomRef)
            p1.updateRememberedValue(nameHolder)
        }
        val nameConstrained = x4.l_2.a(nameMod, topRef, nameHolder as (Any?) -> Unit)
        val textStyle = com.google.protobuf.l1_2.d(p1).e
        val textOption = n4.p_2.c
        // i3 is imageSize shifted right by 6, so `i3 and 0xe` passes bits 7–9 as bits 1–3 of the
        // text flags.
        val i3 = imageSize shr 6
        d2.g7_2.b(brandName, nameConstrained, 0L, 0L, null, null, null, 0L, null, null, 0L, textOption, false, 1, 0, null, textStyle, p1, i3 and 0xe, 3120, 55292)
        val endChanged = p1.changed(topRef)
        var endHolder = p1.rememberedValue()
        if (endChanged || endHolder === Composer.Empty) {
            endHolder = SpreadConstraints(topRef)
            p1.updateRememberedValue(endHolder)
        }
        val priceMod = androidx.compose.foundation.layout.f_2.l(x4.l_2.a(modifier, endRef, endHolder as (Any?) -> Unit), 0.0f, ux.h_2.h, 0.0f, 0.0f, 13)
        val priceRepresentation = preview.getProductPreview().getPriceRepresentation()
        // Bits 10–12 of imageSize become bits 4–6 and bits 16–18 become bits 7–9 of the price
        // call's flags.
        PriceComposableKt.GPriceComposable(priceMod, price, items, priceRepresentation, false, false, null, null, null, p1, i3 and 0x70 or (imageSize shr 9 and 0x380), 496)
        val spanChanged = p1.changed(topRef) or p1.changed(endRef)
        var spanHolder = p1.rememberedValue()
        if (spanChanged || spanHolder === Composer.Empty) {
            spanHolder = WrapChainConstraints(topRef, endRef)
            p1.updateRememberedValue(spanHolder)
        }
        val pickerMod = x4.l_2.a(modifier, bottomRef, spanHolder as (Any?) -> Unit)
        // Shifting pickerSize left by 12 and masking with 0xe000, 0x70000 and 0x380000 moves its
        // bits 1–9 to bits 13–21; bits 19–27 of imageSize fill bits 4–12.
        val pickerShift = pickerSize shl 12
        PreviewQuantityPickerKt.PreviewQuantityPicker(pickerMod, preview, flag, pickerContent, pickerAction, pickerExtra, pickerSlot, p1, imageSize shr 15 and 0x1ff0 or (pickerShift and 0xe000) or (pickerShift and 0x70000) or (pickerShift and 0x380000), 0)
        val fill = androidx.compose.foundation.layout.g_2.a
        val fillChanged = p1.changed(endRef)
        var fillHolder = p1.rememberedValue()
        if (fillChanged || fillHolder === Composer.Empty) {
            fillHolder = EndAnchorConstraints(endRef)
            p1.updateRememberedValue(fillHolder)
        }
        d2.u1_2.b(x4.l_2.a(fill, extraRef, fillHolder as (Any?) -> Unit), 0.0f, com.google.protobuf.l1_2.b(p1).c, p1, 0, 2)
    }
}
