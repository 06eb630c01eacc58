// Stand-in for a content-change observer: counts the changes it was told of.
package callbacks;

public class ChangeObserver {
    public int changes;

    public void onChanged() {
        changes++;
    }
}
