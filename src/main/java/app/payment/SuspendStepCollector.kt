/*
 * Suspends while the handler processes the step argument within the given scope.
 */
package app.payment

internal suspend fun SuspendStepCollector(capability: StepHandler, margin: StepArgument, scope: kotlinx.coroutines.CoroutineScope) {
    capability.handle(margin, scope)
}
