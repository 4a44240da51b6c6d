// Adapter: ErrorLog.record = kotlin.ResultKt.createFailure, the failure a runCatching makes of what it caught
// (the callers drop it).
package app.dashboard;

public final class ErrorLog {
    public static Object record(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
}
