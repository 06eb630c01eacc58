// Stand-in for Material's SideSheetBehavior (h state, i drag helper, s sets the state).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int h;
    public DragHelper i;

    public void s(int state) {
        h = state;
    }

    // The drag helper's state; 2 is settling.
    public static class DragHelper {
        public int state;

        public boolean isSettling() {
            return state == 2;
        }
    }
}
