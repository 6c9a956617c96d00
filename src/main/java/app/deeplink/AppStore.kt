/*
 * Lists three app stores, each with a lowercase storeName; the empty companion lets extensions
 * attach to AppStore.
 */
package app.deeplink

enum class AppStore(
    val storeName: String
) {
    PLAYMARKET("playmarket"),
    RUSTORE("rustore"),
    APPGALLERY("appgallery");

    companion object
}
