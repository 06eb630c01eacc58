// Stand-in for the obfuscated build's MutableLiveData: d(owner, observer) observes.
package androidx.lifecycle;

public class z_2 extends MutableLiveData {
    public void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
