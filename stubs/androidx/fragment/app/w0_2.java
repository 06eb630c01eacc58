// Stand-in for Fragment's FragmentTransition helper: sets the visibility of the views.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class w0_2 {
    public static void a(int visibility, ArrayList<View> views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
