// Stand-in for Kotlin's AbstractPlatformRandom: an Entropy whose values come from a java.util.Random.
package app.entropy;

import java.util.Random;

public abstract class RandomBackedEntropy extends Entropy {
    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextSeed() {
        return getRandom().nextInt();
    }
}
