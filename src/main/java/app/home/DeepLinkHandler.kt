/*
 * One-argument callback that ignores its Unit argument. If the fragment holds an unhandled deep
 * link, it wraps the link in AppLinkData.DeepLink and passes it to handleAppLink.
 */
package app.home

import ru.sylavan.app.presentation.AppLinkData
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class DeepLinkHandler(
    @JvmField val fragment: HomeFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<kotlin.Unit, kotlin.Unit> {
    public override fun invoke(value: kotlin.Unit) {
                // Nothing happens when unhandledDeepLink is null.
                this.fragment.unhandledDeepLink?.let { this.fragment.handleAppLink(AppLinkData.DeepLink(it)) }
            }

}
