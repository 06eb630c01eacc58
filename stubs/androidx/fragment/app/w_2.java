// Stand-in for the obfuscated build's Fragment: bridges the real AndroidX Fragment's lifecycle onto the
// obfuscated method names the screens override (C onAttach, E onCreateView, F onDestroy, J onPause, K onResume).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class w_2 extends Fragment {
    // mCalled in the obfuscated build; the real super methods are called by this bridge.
    public boolean a0;
    // Saved fragment state and the view's lifecycle owner, handed on by TaskRunnable kind 11.
    public Bundle B;
    public f1_2 l0;

    @Override
    public void onAttach(Context context) {
        C(context);
    }

    public void C(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E(inflater, container);
    }

    public View E(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        F();
    }

    public void F() {
    }

    @Override
    public void onPause() {
        super.onPause();
        J();
    }

    public void J() {
    }

    @Override
    public void onResume() {
        super.onResume();
        K();
    }

    public void K() {
    }
}
