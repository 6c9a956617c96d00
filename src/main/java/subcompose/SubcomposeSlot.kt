package subcompose

/**
 * Slot ids of the text banner's subcomposition: two probes that measure the full and the
 * truncated text, then the text and its toggle button.
 */
enum class SubcomposeSlot {
    ProbeFull,
    ProbeTruncated,
    Text,
    Button,
}
