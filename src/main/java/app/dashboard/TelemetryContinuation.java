package app.dashboard;

public final class TelemetryContinuation extends x5.c_2 {
    public String L$0;
    public long J$0;
    public Object result;
    public int label;
    public final LoggingBluetoothClient this$0;

    public TelemetryContinuation(LoggingBluetoothClient loggingBluetoothClient, x5.c_2 continuation) {
        super(continuation);
        this.this$0 = loggingBluetoothClient;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestData(null, 0L, this);
    }
}
