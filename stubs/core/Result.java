// Adapter: core.Result is kotlin.Result (exceptionOrNull of a boxed result).
package core;

public final class Result {
    public static Throwable exceptionOrNull(Object result) { return result instanceof r5.j_2 ? ((r5.j_2) result).exception : null; }
}
