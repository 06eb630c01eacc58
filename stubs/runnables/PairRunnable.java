// Stand-in for AppCompat's two-argument recreation runnable; runs the matching ActionRunner kind.
package runnables;

import app.ui.ActionRunner;

public class PairRunnable implements Runnable {
    public final Object arg;
    public final Object target;
    public final int kind;

    public PairRunnable(Object arg, Object target, int kind) {
        this.arg = arg;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        new ActionRunner(arg, target, kind).run();
    }
}
