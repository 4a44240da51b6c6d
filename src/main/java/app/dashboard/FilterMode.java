/*
 * Four filter modes, declared in this order: physical, unfiltered, functional, deaf.
 */
package app.dashboard;

public enum FilterMode {
    PHYSICAL,
    UNFILTERED,
    FUNCTIONAL,
    DEAF
}
