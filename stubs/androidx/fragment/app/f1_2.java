// Stand-in for Fragment's view lifecycle owner (C: its saved-state registry controller).
package androidx.fragment.app;

import android.os.Bundle;

public class f1_2 {
    public Registry C = new Registry();

    public static class Registry {
        public Bundle restored;

        // Restores the registry from the saved state.
        public void b(Bundle state) {
            restored = state;
        }
    }
}
