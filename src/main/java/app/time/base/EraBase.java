/*
 * Answers field and query requests for a value that only exposes the ERA field, reading the
 * integer from the CalendarEra this object is cast to. Subclasses must therefore be CalendarEra
 * instances, or every ERA read throws ClassCastException. Other standard fields are rejected,
 * while non-standard fields delegate to the field object itself.
 */
package app.time.base;

import com.google.crypto.tink.shaded.protobuf.StringConcat;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import eras.CalendarEra;
import eras.FeaturesHandler;

import temporal.StandardField;
import temporal.StandardUnit;
import temporal.TimeField;
import temporal.TimePoint;
import temporal.TimeQueries;
import temporal.TimeQuery;

public abstract class EraBase extends TemporalBase implements FeaturesHandler {

    @Override
    public final TimePoint adjustInto(TimePoint temporal) {
        // Adjusting a time point sets its ERA field to this era's value.
        return temporal.withValue(((CalendarEra) this).value, StandardField.ERA);
    }

    @Override
    public final int get(TimeField field) {
        if (field == StandardField.ERA) {
            return ((CalendarEra) this).value;
        }
        // Any other standard field fails inside range because isSupported rejects it, so getLong
        // is never reached for it.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public final boolean isSupported(TimeField field) {
        if (field instanceof StandardField) {
            return field == StandardField.ERA;
        }
        // A custom field decides support itself; a null field is reported unsupported rather than
        // throwing.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public final <R> R query(TimeQuery<R> query) {
        if (query == TimeQueries.PRECISION) {
            return (R) StandardUnit.ERAS;
        } else if (query == TimeQueries.CHRONO || query == TimeQueries.ZONE || query == TimeQueries.ZONE_ID || query == TimeQueries.OFFSET || query == TimeQueries.LOCAL_DATE || query == TimeQueries.LOCAL_TIME) {
            // These queries answer null here instead of reaching queryFrom, and PRECISION reports
            // ERAS.
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public final long getLong(TimeField field) {
        if (field == StandardField.ERA) {
            return ((CalendarEra) this).value;
        } else if (field instanceof StandardField) {
            throw new UnsupportedTemporalTypeException(StringConcat.concat("Unsupported field: ", field));
        }
        return field.valueFrom(this);
    }
}
