/*
 * Lists the two analytics trackers a caller can choose between.
 */
package ru.sylavan.app.domain.analytics

enum class AnalyticsType { FIREBASE_TRACKER, YANDEX_METRICA_TRACKER }
