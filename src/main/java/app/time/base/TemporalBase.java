/*
 * Supplies default field and query handling for time accessors. get narrows getLong to an int
 * after checking it against range, and range serves standard fields from their own bounds only
 * when the subclass's isSupported accepts them. query answers null for zone id, chronology and
 * precision and hands any other query to queryFrom.
 */
package app.time.base;

import com.google.crypto.tink.shaded.protobuf.StringConcat;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import temporal.StandardField;
import temporal.TimeAccessor;
import temporal.TimeField;
import temporal.TimeQueries;
import temporal.TimeQuery;
import temporal.ValueBounds;

public abstract class TemporalBase implements TimeAccessor  {

    @Override
    public int get(TimeField field) {
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public ValueBounds range(TimeField field) {
        if (field instanceof StandardField) {
            if (isSupported(field)) {
                return ((StandardField) field).range;
            }
            // A standard field that isSupported rejects throws here instead of returning bounds,
            // which also makes get fail for it.
            throw new UnsupportedTemporalTypeException(StringConcat.concat("Unsupported field: ", field));
        }
        return field.rangeFor(this);
    }

    @Override
    public <R> R query(TimeQuery<R> query) {
        if (query == TimeQueries.ZONE_ID || query == TimeQueries.CHRONO || query == TimeQueries.PRECISION) {
            return null;
        }
        return query.queryFrom(this);
    }
}
