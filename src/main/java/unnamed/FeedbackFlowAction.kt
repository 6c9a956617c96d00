/*
 * Callback returning true while the feedback flow view model's feedback config value is null.
 */
package unnamed

import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS

class FeedbackFlowAction(
  val fragment:FeedbackFlowFragmentDS
):Function0<Boolean> {
  override fun invoke(): Boolean {
    return this.fragment.viewModel.feedbackConfig.value == null
  }
}
