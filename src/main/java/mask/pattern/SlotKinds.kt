package mask.pattern

/** A mask slot that accepts digits. */
interface Digit

/** A mask slot that accepts letters. */
interface Letter

/** A mask slot that accepts letters and digits. */
interface LetterOrDigit

/** A mask slot that takes every following accepted character. */
interface Repeatable
