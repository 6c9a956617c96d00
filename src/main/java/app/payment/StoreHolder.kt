package app.payment

/**
 * Holds an SPaySdkReducer as a public, read-only property.
 */
class StoreHolder(val reducer: SPaySdkReducer)
