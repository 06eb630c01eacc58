// Stand-in for the obfuscated build's DialogFragment, on the real AndroidX DialogFragment.
package androidx.fragment.app;

public class q_2 extends DialogFragment {
    // mDismissed and mShownByMe in the obfuscated build, as a caller sets them before showing.
    public boolean E0;
    public boolean F0;
}
