package tabconfig

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.sylavan.app.presentation.widget.staticpages.pointlistview.PointListView

/**
 * Names each tab of a PointListView after the pickup point on its pager page (the pickup point
 * list's DS form names its cards the same way).
 */
class TabConfigurator(private val view: PointListView) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = view.pickupAdapter.items?.getOrNull(position)?.name
    }
}
