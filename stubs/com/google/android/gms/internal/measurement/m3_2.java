// Stand-in for Play Billing's holder/logger: A holds a value, m records a log entry.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class m3_2 {
    public Object A;
    public final List logged = new ArrayList();

    public m3_2(Object value) {
        this.A = value;
    }

    public void m(Object entry) {
        logged.add(entry);
    }
}
