// Stand-in for a Play services result reader as CallbackAdapter implements it.
package styles;

public interface StyleReader {
    int getResultCode(Object result);

    boolean hasResultFlag(Object result);
}
