/*
 * Holds one session's identifiers, index, event time in microseconds and data collection status in
 * final fields, plus a mutable installation ID that starts empty and can be set later. toString,
 * hashCode and equals all cover the same six fields. Because the installation ID takes part in
 * hashCode and equals, changing it after an instance is stored in a hash-based collection changes
 * its hash and equality.
 */
package app.session;

import util.Checks;

/** A group of session ID info. */
public final class SessionInfo {

    /** The current session ID. */
    public final String sessionId;

    /** The first session ID. */
    public final String firstSessionId;

    /** The current session index. */
    public final int sessionIndex;

    /** The event time of the session, in microseconds. */
    public final long eventTimestampUs;

    /** The data collection status. */
    public final DataCollectionStatus dataCollectionStatus;

    /** The Firebase Installation ID. */
    public String firebaseInstallationId;

    /**
     * Both ID strings are passed to Checks.checkParameter before any field is assigned. The index,
     * timestamp and status are stored without checks.
     */
    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs,
                       DataCollectionStatus dataCollectionStatus) {
        Checks.checkParameter(sessionId, "sessionId");
        Checks.checkParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        // The installation ID starts as a non-null empty string, so toString and hashCode can use
        // it on a fresh instance.
        firebaseInstallationId = "";
    }

    /**
     * Returns a value of toString
     * like {@code "SessionInfo(sessionId=..., firstSessionId=..., sessionIndex=...,
     * eventTimestampUs=..., dataCollectionStatus=..., firebaseInstallationId=...)"}.
     */
    @Override
    public String toString() {
        return
                "SessionInfo(sessionId="
                        + sessionId
                        + ", firstSessionId="
                        + firstSessionId
                        + ", sessionIndex="
                        + sessionIndex
                        + ", eventTimestampUs="
                        + eventTimestampUs
                        + ", dataCollectionStatus="
                        + dataCollectionStatus
                        + ", firebaseInstallationId="
                        + firebaseInstallationId
                        + ")";
    }

    /**
     * Uses the usual 31-multiplier chain over the six fields, in declaration order. hashCode
     * dereferences sessionId, firstSessionId, dataCollectionStatus and the installation ID
     * directly, so each must be non-null when it is called.
     */
    @Override
    public int hashCode() {
        int result = sessionId.hashCode();
        int newResult = result * 31 + firstSessionId.hashCode();
        result = newResult * 31 + sessionIndex;
        // This multiplication by 31 belongs to the timestamp step, which is why the timestamp is
        // added below without another multiplier.
        newResult = result * 31;
        long temp = eventTimestampUs;
        // The long is folded to an int by XOR-ing its high and low 32 bits. For example,
        // 0x1_0000_0002 XOR 0x1 gives 0x1_0000_0003, whose int cast is 3.
        result =  (newResult ) + ((int) (temp ^ (temp >>> 32)));
        result = result * 31 + dataCollectionStatus.hashCode();
        return result * 31 + firebaseInstallationId.hashCode();
    }

    /**
     * Fields are compared in the same order that hashCode uses them. References go through
     * Checks.isEqual and primitives use ==, and the first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else {
            // instanceof is false for null, so equals(null) returns false here.
            if (!(o instanceof SessionInfo)) {
                return false;
            } else {
                final SessionInfo that = (SessionInfo)o;
                String thatSessionId = that.sessionId;
                if (!Checks.isEqual(this.sessionId, thatSessionId)) {
                    return false;
                } else {
                    String thatFirstSessionId = that.firstSessionId;
                    if (!Checks.isEqual(this.firstSessionId, thatFirstSessionId)) {
                        return false;
                    } else if (this.sessionIndex != that.sessionIndex) {
                        return false;
                    } else if (this.eventTimestampUs != that.eventTimestampUs) {
                        return false;
                    } else if (!Checks.isEqual(this.dataCollectionStatus, that.dataCollectionStatus)) {
                        return false;
                    } else if (!Checks.isEqual(this.firebaseInstallationId, that.firebaseInstallationId)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }
}
