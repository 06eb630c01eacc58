// Stand-in for a Firebase Analytics component (host: its MeasurementHost).
package measurement;

public class MeasurementComponent {
    public final Object host;

    public MeasurementComponent(MeasurementHost host) {
        this.host = host;
    }
}
