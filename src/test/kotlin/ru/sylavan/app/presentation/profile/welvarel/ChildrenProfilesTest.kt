package ru.sylavan.app.presentation.profile.welvarel

import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 34: the children screen shows the profile's children (none yet) and opens the children rules link. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChildrenProfilesTest {

    @Test
    fun theChildrenScreenShowsTheKidsAndOpensTheRules() = withApp { backend ->
        signIn()
        val kids = GlobalContext.get().get<WelvaRelViewModelDS>()
        val navigation = mutableListOf<CommonNavigation>()
        kids.launch { kids.sideNavigationEffect.collect { navigation += it } }
        runMainLooperUntil { kids.uiState.value.kids != null }
        assertEquals(emptyList<Any>(), kids.uiState.value.kids)

        kids.getChildrenRuleAndOpenIt(WelvaRelFragmentDS().screenId)
        runMainLooperUntil { navigation.isNotEmpty() }
        assertEquals(CommonNavigation.HandleUrlOrDeeplink(backend.baseUrl() + "info/url_children_rules"), navigation.single())
    }
}
