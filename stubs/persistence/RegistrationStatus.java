// Stand-in for Firebase's installation registration status.
package persistence;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED
}
