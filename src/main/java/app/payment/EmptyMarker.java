package app.payment;

/**
 * Final class with no fields or behavior beyond its constructor.
 */
public final class EmptyMarker {
    public EmptyMarker() {
    }
}
