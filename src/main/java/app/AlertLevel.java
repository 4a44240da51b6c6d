/*
 * Declares three alert levels; ordinals run NORMAL 0, WARN 1, CRIT 2.
 */
package app;

public enum AlertLevel {
    NORMAL,
    WARN,
    CRIT
}
