// Stand-in for a Play Billing response listener (only its type is used).
package a;

public interface b_2 {
}
