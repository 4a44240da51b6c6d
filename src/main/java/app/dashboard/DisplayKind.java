/*
 * Enumerates nine display kinds, from GAUGE through SEAL, in declaration order.
 */
package app.dashboard;

public enum DisplayKind {
    GAUGE,
    STOPWATCH,
    FUEL,
    LIST,
    CAR,
    WARNING,
    GEAR,
    GRID,
    SEAL
}
