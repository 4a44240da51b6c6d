package app.gate;

/**
 * Marks a suspending gate (app.retry.SuspendGate); callers hold gates by this type.
 */
public interface Gate {
}
