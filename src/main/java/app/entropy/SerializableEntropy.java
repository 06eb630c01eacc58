/*
 * A stateless, serializable Entropy that delegates nextInt and nextSeed to
 * Entropy.PLATFORM_INSTANCE at call time. A deserialized copy therefore draws from the platform
 * instance of the process that uses it.
 */
package app.entropy;

import java.io.Serializable;

//=================================================================================================================
public final class SerializableEntropy extends Entropy implements Serializable {
    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final int nextInt() {
        return Entropy.PLATFORM_INSTANCE.nextInt();
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final int nextSeed() {
        return Entropy.PLATFORM_INSTANCE.nextSeed();
    }
}
