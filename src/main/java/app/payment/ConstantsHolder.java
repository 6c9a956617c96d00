/*
 * Interface exposing the shared ConstantsImpl.instance as an implicitly static final constant.
 */
package app.payment;

public interface ConstantsHolder {
    ConstantsImpl instance = ConstantsImpl.instance;
}
