// Entropy gives working randoms through RandomProvider's storage; config.Defaults' capacity.
package app.entropy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;

import org.junit.Test;

/**
 * Each check uses either the shared instance or a RandomProvider whose storage the test fills
 * itself, so no other setup is needed.
 */
public class EntropyTest {

    @Test
    public void entropyGivesRandomsFromItsStorage() {
        HashSet<Integer> seen = new HashSet<>();
        // Eight rounds draw sixteen values into a set; more than eight distinct ones means the
        // instance is not stuck repeating a few outputs.
        for (int i = 0; i < 8; i++) {
            seen.add(Entropy.SERIALIZABLE_INSTANCE.nextInt());
            seen.add(Entropy.SERIALIZABLE_INSTANCE.nextSeed());
        }
        assertTrue(seen.size() > 8);

        RandomProvider provider = new RandomProvider();
        // The provider draws from Random(7), so its first int must match the first int of a
        // separate Random(7).
        provider.storage.set(new Random(7));
        assertEquals(new Random(7).nextInt(), provider.nextInt());
        // When storage holds a non-Random value, getRandom must throw ClassCastException instead
        // of returning.
        provider.storage.set("not a Random");
        try {
            provider.getRandom();
            throw new AssertionError("non-Random returned");
        } catch (ClassCastException expected) {
        }

        // The capacity default is fixed at 25.
        assertEquals(25, config.Defaults.DEFAULT_CAPACITY.value);
    }
}
