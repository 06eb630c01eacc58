// Stand-in of unknown origin (only cast by ActionRunner kind 15).
package e2;

public class h_2 {
}
