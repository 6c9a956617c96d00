/*
 * Throwable with a fixed message for when both requests fail.
 */
package ru.sylavan.app.domain.model

class PromotionsDataNotExistsException :
    Throwable("Promotion and personal banners request are both failed")
