// Stand-in for customview's FocusStrategy.BoundsAdapter.
package focus;

public interface BoundsAdapter {
}
