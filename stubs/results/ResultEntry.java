// Stand-in for a Play services result read through StyleReader (code and flag).
package results;

public class ResultEntry {
    public int resultCode;
    public boolean resultFlag;

    public ResultEntry(int resultCode, boolean resultFlag) {
        this.resultCode = resultCode;
        this.resultFlag = resultFlag;
    }
}
