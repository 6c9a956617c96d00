/*
 * Converts a response BannerAdvertisingMarkingEntity into a BannerAdvertisingMarkingBusinessEntity
 * by copying description, advertiser and erid. The overloads differ in the type of banner id they
 * take and in whether they fill analytics. Only the eight-argument form builds analyticParams, and
 * the other two leave it at its default of null. JvmName fixes the class name that Java callers
 * see.
 */
@file:JvmName("BannerAdvertisingMarkingBusinessEntityKt")

package ru.sylavan.app.presentation.advertisingerid

import ru.sylavan.app.data.model.response.BannerAdvertisingMarkingEntity
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1

/**
 * The Int? id is turned into text with toString, so 42 becomes "42" and null becomes the text
 * "null" rather than a null field.
 */
fun BannerAdvertisingMarkingEntity.toDomain(bannerId: Int?) = BannerAdvertisingMarkingBusinessEntity(
    description = description,
    advertiser = advertiser,
    erid = erid,
    bannerId = bannerId.toString()
)

/**
 * The String id is copied as it is, so a null id stays null here.
 */
fun BannerAdvertisingMarkingEntity.toDomain(bannerId: String?) = BannerAdvertisingMarkingBusinessEntity(
    description = description,
    advertiser = advertiser,
    erid = erid,
    bannerId = bannerId
)

/**
 * Positions go through GlobusBannerWatchdog.plus1 as zero-based indexes. tapePositionPlusOne is
 * expected already shifted and is only converted to text. A null bannerId becomes "" in
 * analyticParams but "null" in the bannerId field.
 */
fun BannerAdvertisingMarkingEntity.toDomain(
    bannerId: Int?,
    blockId: String,
    heading: String,
    blockIndex: Int,
    bannerIndex: Int,
    type: String,
    blockType: String,
    tapePositionPlusOne: Int
) = BannerAdvertisingMarkingBusinessEntity(
    description = description,
    advertiser = advertiser,
    erid = erid,
    bannerId = bannerId.toString(),
    analyticParams = mapOf(
        "funct_block_type" to blockType,
        "funct_block_position" to blockIndex.plus1(),
        "funct_block_id" to blockId,
        "funct_block_name" to heading,
        "banner_id" to (bannerId?.toString() ?: ""),
        "banner_position" to bannerIndex.plus1(),
        "banner_type" to type,
        "banner_tape_position" to tapePositionPlusOne.toString()
    )
)
