/*
 * Adapts a callback to DoubleUnaryOperator. Each input is boxed to Double, the callback's result
 * is cast to Number and unboxed, and a non-Number result throws ClassCastException.
 */
package app.graphics;

import functions.Callback;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionWrapper implements DoubleUnaryOperator {
    public final Callback function;

    public DoubleFunctionWrapper(Callback function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
