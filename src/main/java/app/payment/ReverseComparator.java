/*
 * Comparator over HintHelper objects keyed on their priority field; both arguments must be
 * HintHelper or the casts throw.
 */
package app.payment;

import java.util.Comparator;

/** Orders hint helpers by descending priority. */
public final class ReverseComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        HintHelper hintHelper = (HintHelper) t2;
        HintHelper hintHelper2 = (HintHelper) t1;
        return ug.b_2.a(hintHelper.priority, hintHelper2.priority);
    }
}
