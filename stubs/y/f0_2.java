// Adapter: y.f0_2 is MutatorMutex's Mutator (private to the library): a mutation's Job (a) at the default
// priority (MutatePriority.Default).
package y;

import kotlinx.coroutines.Job;

public final class f0_2 {
    public final Job a;

    public f0_2(Job job) {
        this.a = job;
    }
}
