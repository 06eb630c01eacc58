// Stand-in for the obfuscated build's Fragment fields that TaskRunnable kind 11 hands on: the saved
// fragment state (B) and the view's lifecycle owner (l0).
package androidx.fragment.app;

import android.os.Bundle;

public class w_2 extends Fragment {
    public Bundle B;
    public f1_2 l0;
}
