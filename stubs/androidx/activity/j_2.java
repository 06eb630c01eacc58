// Stand-in for androidx.activity's fully-drawn reporter task holder (z: the pending report).
package androidx.activity;

public class j_2 {
    public Runnable z;
}
