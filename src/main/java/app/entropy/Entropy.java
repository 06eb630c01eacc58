/*
 * An abstract source of random ints and seeds with two shared instances. One comes from the
 * current platform when the class initializes. The other is a serializable instance that forwards
 * each call to the platform one.
 */
package app.entropy;

import app.platform.Platforms;

//================================================================================================================
public abstract class Entropy {
    public static final SerializableEntropy SERIALIZABLE_INSTANCE = new SerializableEntropy();
    public static final Entropy PLATFORM_INSTANCE;

    // ---------------------------------------------------------------------------------------------------------------

    public abstract int nextInt();

    // ----------------------------------------------------------------------------------------------------------------
    public abstract int nextSeed();

    static {

        // Static fields initialize in textual order, so this runs after SERIALIZABLE_INSTANCE is
        // built. That order works because SerializableEntropy reads PLATFORM_INSTANCE only when
        // called, never in its constructor.
        Entropy platformEntropy = Platforms.CURRENT.defaultEntropy();
        PLATFORM_INSTANCE = platformEntropy;

    }
}
