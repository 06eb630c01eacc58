// Stand-in for Google Mobile Ads' IObjectWrapper.
package s4;

public interface a_2 {
}
