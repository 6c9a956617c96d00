/*
 * Interface exposing two function values: a one-argument primary supplier and a no-argument
 * secondary supplier.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BindingDataProvider {
    Function1 getPrimaryData();

    Function0 getSecondaryData();

}
