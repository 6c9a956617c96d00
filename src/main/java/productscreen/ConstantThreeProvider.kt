/*
 * A singleton no-argument function whose every call returns the integer 3.
 */
package productscreen

public object ConstantThreeProvider : () -> Int {
    public override fun invoke(): Int = 3
}
