package app.dashboard;

/**
 * Holds verifyAdapter's state across suspensions, so a resumed call can continue with the value
 * delivered here.
 */
public final class GatewayContinuation extends x5.c_2 {
    public Object value;
    public int flags;
    public final UsbObdAdapter owner;

    public GatewayContinuation(UsbObdAdapter owner, x5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the resumed value and re-enters verifyAdapter with the sign bit set
    @Override
    public final Object m(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return UsbObdAdapter.verifyAdapter(this.owner, null, null,null,0,this);
    }
}
