package addcard.screen

import runtime.StateHolder

import app.deeplink.AppError

import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

fun ErrorMessageEffect(
    state: AppError.MessageError,
    numberError: StateHolder<String?>,
    expiryError: StateHolder<String?>
) {
    // Input errors go to the number field and server errors to the expiry field; other errors are
    // ignored.
    if (state is AppError.MessageError.InvalidInputError) {
        AddCardFragmentDS.`_access$AddCardScreen$lambda$12`(numberError, state.message)
    } else if (state is AppError.MessageError.ServerError) {
        AddCardFragmentDS.`_access$AddCardScreen$lambda$18`(expiryError, state.message)
    }
}
