/*
 * Provides a joining collector and two helpers for compensated (Kahan-style) double summation.
 * sumWithCompensation folds one value into a running array in place, with slot 0 as the sum and
 * slot 1 as the correction, and computeFinalSum turns that array into one double.
 */
package j$.util.stream;

import java.util.StringJoiner;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class Collectors {
  /**
   * An empty, immutable characteristics set, assigned at the end of the static block and handed to
   * the collector built by joining.
   */
  static final Set<Collector.Characteristics> a;

  static {
    Collector.Characteristics concurrent = Collector.Characteristics.CONCURRENT;
    Collector.Characteristics unordered = Collector.Characteristics.UNORDERED;
    Collector.Characteristics identityFinish = Collector.Characteristics.IDENTITY_FINISH;
    Collections.unmodifiableSet(EnumSet.of(concurrent, unordered, identityFinish));
    Collections.unmodifiableSet(EnumSet.of(concurrent, unordered));
    Collections.unmodifiableSet(EnumSet.of(identityFinish));
    Collections.unmodifiableSet(EnumSet.of(unordered, identityFinish));
    a = Collections.emptySet();
  }

  private Collectors() {}

  public static Collector joining(CharSequence paramCharSequence) {
    // The accumulator casts the container to StringJoiner and appends each element, cast to
    // CharSequence, with add.
    return new CollectorImpl(new m(paramCharSequence, "", ""),
        (paramStringJoiner, paramCharSequence1) ->
            ((StringJoiner) paramStringJoiner).add((CharSequence) paramCharSequence1),
        O.a,
        R0.a,
        a);
  }

  static double computeFinalSum(double[] paramArrayOfDouble) {
    double d1 = paramArrayOfDouble[0] - paramArrayOfDouble[1];
    double d2 = paramArrayOfDouble[paramArrayOfDouble.length - 1];
    // Slot 0 minus the correction is the answer, e.g. {10.0, 0.5} yields 9.5; when that difference
    // is NaN but the last slot holds an infinity, the infinity is returned, e.g. {Inf, NaN, Inf}
    // yields Inf.
    return (Double.isNaN(d1) && Double.isInfinite(d2)) ? d2 : d1;
  }

  static double[] sumWithCompensation(double[] paramArrayOfDouble, double paramDouble) {
    double d1 = paramDouble - paramArrayOfDouble[1];
    double d2 = paramArrayOfDouble[0];
    double d3 = d2 + d1;
    // The correction keeps the low-order part lost in the addition: sum 1e17 plus value 1.0 leaves
    // d3 at 1e17 and stores (1e17 - 1e17) - 1 = -1, which the next call adds back into its value.
    paramArrayOfDouble[1] = (d3 - d2 - d1);
    paramArrayOfDouble[0] = d3;
    return paramArrayOfDouble;
  }
}
