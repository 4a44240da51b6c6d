/*
 * Resumption holder for LoggingBluetoothClient.requestData, with a String slot and a long slot.
 */
package app.dashboard;

public final class TelemetryContinuation extends x5.c_2 {
    public String L$0;
    public long J$0;
    public Object result;
    public int label;
    public final LoggingBluetoothClient client;

    public TelemetryContinuation(LoggingBluetoothClient client, x5.c_2 continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // Sets the top bit of label, then calls requestData again with null, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return this.client.requestData(null, 0L, this);
    }
}
