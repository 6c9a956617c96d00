package search.ui

/**
 * Элемент нижней навигации.
 */
abstract class NavigationItem(
    val id: Int,
    val title: Int,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    route: NavRoute,
    var badgeCounter: String? = null,
)
