// Adapter: coroutines.Incomplete is kotlinx.coroutines.NotCompleted, the state of a continuation still waiting;
// ResumableCall.STATE gives such a state out wrapped in it.
package coroutines;

public final class Incomplete {
    public final Object real;

    public Incomplete(Object real) { this.real = real; }
}
