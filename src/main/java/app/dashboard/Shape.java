package app.dashboard;

/** One drawing primitive of a gauge plan from the shared core (arc, line, rect). */
public interface Shape {
}
