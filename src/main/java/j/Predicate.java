/*
 * Declares a one-method test over Object; the default methods and, or and negate wrap the
 * receiver, plus the argument where there is one, in new objects.
 */
package j$.util.function;

import java.util.Objects;

public interface Predicate {

    boolean test(Object t);

    /**
     * See [java.util.function.Predicate.and].
     */
    default Predicate and(Predicate predicate) {
        // A null argument fails here, when the predicates are combined, rather than later on test.
        Objects.requireNonNull(predicate);
        return new o(this, predicate);
    }

    /**
     * See [java.util.function.Predicate.or].
     */
    default Predicate or(Predicate predicate) {
        Objects.requireNonNull(predicate);
        return new m(this, predicate);
    }

    /**
     * See [java.util.function.Predicate.negate].
     */
    default Predicate negate() {
        return new n_2(this);
    }
}
