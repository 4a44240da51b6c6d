package app.dashboard;

/**
 * Holds runSession's state across suspensions. The label, result and value fields survive between
 * resumptions of the same session.
 */
public final class StateContinuation3 extends x5.c_2 {
    public x5.i_2 result;
    public int label;
    public Object value;
    public int flags;
    public final CarViewModel owner;

    public StateContinuation3(CarViewModel owner, x5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the resumed value and re-enters runSession with the sign bit set
    @Override
    public final Object m(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return CarViewModel.runSession(this.owner, null,this);
    }
}
