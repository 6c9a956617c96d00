/*
 * Shows a store's working hours as a read-only scrolling text screen. The fragment reads its
 * navigation arguments through ScheduleFragmentDSArgs and passes the schedule text, along with the
 * loading, error and side-effect inputs it receives, to ScheduleScreen. ScheduleScreen wraps
 * ScheduleContent in the shared BasicScreenDSNew scaffold with a working-hours top bar. The
 * fragment has no data source of its own: its view model is a stub, and the text shown comes only
 * from the arguments.
 */
package ru.sylavan.app.presentation.stores.schedule.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.fragment.navArgs
import app.stores.schedule.WorkingHoursScreenLambda
import app.ui.compose.bottomBarPadding
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.paddedSpacer
import app.ui.compose.withTestTag

class ScheduleFragmentDS : BaseComposeFragmentDS() {

	/**
	 * Resolved lazily from the fragment's arguments, so it is only read once the fragment has
	 * them; fromBundle throws if scheduleDescription is absent.
	 */
	private val safeArgs: ScheduleFragmentDSArgs by navArgs()

	override val screenId: EcomScreen
		get() = EcomScreen.HYPERMARKET_WORKIN_HOURS

	/**
	 * Reads safeArgs, so it carries the storeId argument, or its fallback when the caller omitted
	 * it, as the screen's initial "store_id" parameter.
	 */
	override val screenParamsInitial: Map<String, String>
		get() = mapOf("store_id" to safeArgs.storeId)

	@Composable
	override fun FragmentContent(
		isLoading: Boolean,
		state: AppError?,
		sideEffect: Flow<CommonSideEffect>,
		onNavigate: (CommonNavigation) -> Unit,
		onRefresh: () -> Unit
	) {
		// Reads the visibility state's current value during composition, so the bottom inset is
		// recomputed whenever the bottom navigation bar is shown or hidden.
		val paddingBottom = bottomBarPadding(isBottomNavigationViewIsVisible.value)
		AppTheme(false) {
			ScheduleScreen(
				safeArgs.scheduleDescription,
				isLoading,
				state,
				sideEffect,
				onNavigate,
				onRefresh,
				paddingBottom
			)
		}
	}

	/**
	 * Renders ScheduleScreen with a fixed multi-line schedule, no loading, no error, an empty
	 * side-effect flow, no-op callbacks and the default screen bottom padding.
	 */
	@Composable
	fun ScheduleScreenPreview() {
		AppTheme(false) {
			ScheduleScreen("Пн 00:00-23:00\nВт, Ср, Чт 08:00-23:00\nПт 08:00-00:00\nСб, Вс круглосуточно",
				false,
				null,
				emptyFlow(),
				{},
				{},
				AppPaddings.screenBottom)
		}
	}

	/**
	 * Satisfies the base class's view model requirement for a screen whose content comes entirely
	 * from navigation arguments.
	 */
	private val stubViewModel = StubComposeViewModel

	override val viewModel: BaseComposeViewModelDS
		get() = stubViewModel
}

@Composable
internal fun ScheduleContent(value: String) {
	val appColors = AppTheme.colors
	// Modifier order matters here. The background is applied before verticalScroll, so it fills
	// the fixed viewport. The horizontal padding comes after the scroll, so it belongs to the
	// scrolling content.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(appColors.primaryLvl1, RectangleShape)
			.verticalScroll(rememberScrollState())
			.padding(horizontal = AppPaddings.screenHorizontal)
			.withTestTag("store_schedule_block"),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		paddedSpacer(size = AppDimens.blockTopSpacing)

		Text(
			text = stringResource(R.string.store_working_hours),
			modifier = Modifier.withTestTag("store_schedule_title"),
			style = AppTheme.typography.titleH2
		)

		paddedSpacer(size = AppDimens.titleSpacing)

		// Shows the text as given. Any line breaks in the schedule string become separate lines.
		Text(
			text = value,
			modifier = Modifier.withTestTag("store_schedule_value"),
			style = AppTheme.typography.bodyB2
		)
	}
}

/**
 * Despite its name, title is the schedule body text handed to ScheduleContent; the heading itself
 * comes from a string resource.
 */
@Composable
internal fun ScheduleScreen(
	title: String,
	isLoading: Boolean,
	state: AppError?,
	sideEffects: Flow<CommonSideEffect>,
	onNavigate: (CommonNavigation) -> Unit,
	onRefresh: () -> Unit,
	paddingBottom: Dp
) {
	// The bottom padding is applied before the system bar insets, so the bottom-bar space is added
	// on top of the status and navigation bar padding.
	BasicScreenDSNew(
		isLoading = isLoading,
		error = state,
		sideEffect = sideEffects,
		onRefreshClick = onRefresh,
		onNavigate = onNavigate,
		topBar = {
			WorkingHoursScreenLambda(onNavigate)
		},
		modifier = Modifier
			.padding(bottom = paddingBottom)
			.statusBarsPadding()
			.navigationBarsPadding()
	) {
		ScheduleContent(title)
	}
}
