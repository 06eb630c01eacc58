/*
 * Entropy backed by a java.util.Random that getRandom reads from a LocalStorage field. The stored
 * object is cast on each call, so anything other than a Random throws ClassCastException.
 */
package app.entropy;

import java.util.Random;

import app.storage.LocalStorage;

//=================================================================================================================
public final class RandomProvider extends RandomBackedEntropy {
    public final LocalStorage storage = new LocalStorage(9);

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        return (Random) obj;
    }
}
