// Stand-in for Google Mobile Ads' signal-collection WebView (only its type is used).
package signals;

public class SignalWebView {
}
