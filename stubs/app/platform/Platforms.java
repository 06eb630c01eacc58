// Stand-in for Kotlin's platform implementations holder (supplies the default Entropy).
package app.platform;

import app.entropy.Entropy;
import app.entropy.RandomProvider;

public class Platforms {
    public static final Platforms CURRENT = new Platforms();

    public Entropy defaultEntropy() {
        return new RandomProvider();
    }
}
