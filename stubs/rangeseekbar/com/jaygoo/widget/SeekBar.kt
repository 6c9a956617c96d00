// Stand-in for one thumb of RangeSeekBar (com.jaygoo.widget), which no registry serves: holds the
// thumb's value.
package com.jaygoo.widget

class SeekBar internal constructor() {
    var progress: Float = 0f
        internal set
}
