// Stand-in for WorkManager's WorkSpec (a: its id).
package y2;

public class j_2 {
    public String a;
}
