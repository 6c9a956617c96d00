package designsystem.mask

/**
 * Marks mask slots of this kind; MaskChar's slot objects implement it.
 */
interface Optional
