/*
 * Empty class implementing ImageRequest.b_2, declaring no members.
 */
package app.payment;

public final class EmptyHolderD implements coil.request.ImageRequest.b_2 {
}
