// Stand-in for Google Mobile Ads' screen lock state (set by EventReceiver kind 5).
package adutil;

public class ScreenState {
    public boolean unlocked;
}
