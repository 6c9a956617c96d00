package designsystem.mask

/**
 * Because it is sealed, implementations must sit in this package and module.
 */
sealed interface Required
