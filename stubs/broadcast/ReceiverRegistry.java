// Stand-in for a local broadcast registry: the receivers and their filters.
package broadcast;

import java.util.HashMap;
import java.util.Map;

public class ReceiverRegistry {
    public final Map receivers = new HashMap();
}
