/*
 * Two authorization stages: an initial authorization and an authorization for full emission.
 */
package app.payment;

public enum AuthStage {
  INITIAL_AUTH,
  AUTH_FOR_FULL_EMISSION;
}
