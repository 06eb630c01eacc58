// SessionInfo's null checks, equality and hash.
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Every SessionInfo here shares one DataCollectionStatus, except where a fresh one is used to test
 * inequality.
 */
public class SessionInfoTest {

    @Test
    public void equalityHashAndNullChecks() {
        DataCollectionStatus status = new DataCollectionStatus();
        // The timestamp has high word 1 and low word 3, so the hash check covers how a long wider
        // than 32 bits is folded into an int.
        long ts = 0x1_0000_0003L;
        SessionInfo a = new SessionInfo("s", "f", 5, ts, status);
        SessionInfo b = new SessionInfo("s", "f", 5, ts, status);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Hash chain with multiplier 31 over session id, first session id, index, folded timestamp
        // and status; the timestamp term is 2 because 1 XOR 3 = 2, and the closing *31 leaves the
        // null installation id adding nothing.
        assertEquals((((("s".hashCode() * 31 + "f".hashCode()) * 31 + 5) * 31 + 2) * 31 + status.hashCode()) * 31,
                a.hashCode());
        assertFalse(a.equals(null));
        assertFalse(a.equals("s"));
        assertNotEquals(a, new SessionInfo("x", "f", 5, ts, status));
        // Both the first session id and the index differ here.
        assertNotEquals(a, new SessionInfo("s", "x", 2, ts, status));
        assertNotEquals(a, new SessionInfo("s", "f", 6, ts, status));
        // Timestamp 3 differs from ts only in its high word, so equality must compare the whole
        // long.
        assertNotEquals(a, new SessionInfo("s", "f", 5, 3, status));
        // A different status instance is enough to make the two unequal.
        assertNotEquals(a, new SessionInfo("s", "f", 5, ts, new DataCollectionStatus()));
        // With the installation id set, b is no longer equal to a, and the id's hash is added on
        // top of a's hash because the chain already ended with *31.
        b.firebaseInstallationId = "id";
        assertNotEquals(a, b);
        assertEquals(a.hashCode() + "id".hashCode(), b.hashCode());

        // Each row holds the two ids and the name that the NullPointerException message must end
        // with: first a null session id, then a null first session id.
        for (String[] ids : new String[][] {{null, "f", "sessionId"}, {"s", null, "firstSessionId"}}) {
            try {
                new SessionInfo(ids[0], ids[1], 0, 0, status);
                throw new AssertionError("null accepted");
            } catch (NullPointerException e) {
                assertTrue(e.getMessage().endsWith(ids[2]));
            }
        }
    }
}
