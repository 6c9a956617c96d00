package app.payment

/**
 * Passes the argument and scope straight to the step handler.
 */
internal suspend fun SuspendStepCollector(capability: StepHandler, margin: StepArgument, scope: hk.f0_2) {
    capability.handle(margin, scope)
}
