// Stand-in for Material's SideSheetBehavior (h state, i drag helper, s sets the state).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int h;
    public DragHelper i;

    public void s(int state) {
        h = state;
    }

    // The drag helper's state (2 is settling) and the sheet's position on its way to finalLeft.
    public static class DragHelper {
        public int state;
        public int left;
        public int finalLeft;

        // Moves the sheet one step towards finalLeft, idle (0) once there; true while still settling.
        public boolean continueSettling(boolean deferCallbacks) {
            if (state == 2) {
                left += Math.max(-16, Math.min(16, finalLeft - left));
                if (left == finalLeft) {
                    state = 0;
                }
            }
            return state == 2;
        }
    }
}
