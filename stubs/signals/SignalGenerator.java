// Stand-in for Google Mobile Ads' signal generator (its event sink receives TaskHelpers.reportEvent).
package signals;

import java.util.ArrayList;

public class SignalGenerator {
    public Object eventSink = new ArrayList();
    public Object eventConfig;
}
