// Stand-in for WorkManager's ListenableWorker.Result.Retry.
package p2;

public class l_2 {
}
