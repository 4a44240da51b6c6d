// Adapter: w6.c_2 is kotlinx.coroutines.sync.MutexImpl (e is unlock).
package w6;

public class c_2 extends kotlinx.coroutines.sync.MutexImpl {
    public c_2(boolean locked) { super(locked); }

    public final void e(Object owner) { unlock(owner); }
}
