/*
 * Gives date-like time points their adjuster and subtraction behaviour: with hands this point to
 * the adjuster, and minus becomes plus with the amount negated.
 */
package app.time.base;

import datetime.TimeAdjuster;

import temporal.PeriodUnit;
import temporal.TimePoint;

public abstract class DateBase extends TemporalBase implements TimePoint {

    @Override
    public TimePoint with(TimeAdjuster adjuster) {
        return adjuster.adjustInto(this);
    }

    @Override
    public TimePoint minus(long amount, PeriodUnit unit) {
        // -Long.MIN_VALUE overflows, so subtract in two steps
        if (amount == Long.MIN_VALUE) {
            return plus(Long.MAX_VALUE, unit).plus(1, unit);
        }
        // For example, minus(3, unit) becomes plus(-3, unit).
        return plus(-amount, unit);
    }
}
