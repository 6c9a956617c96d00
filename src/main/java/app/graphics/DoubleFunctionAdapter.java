/*
 * Adapts a callback to DoubleUnaryOperator. Each input is boxed to Double and passed to the
 * callback, and the returned Number is unboxed to double, so a non-Number result throws
 * ClassCastException.
 */
package app.graphics;

import functions.Callback;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Callback function;

    public DoubleFunctionAdapter(Callback function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
