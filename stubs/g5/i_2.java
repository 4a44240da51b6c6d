// Adapter: g5.i_2 wraps androidx.datastore.core.SimpleActor with its private parts under the code's names:
// a = scope, b = consumeMessage (s3.m_2), c = messageQueue (q6.c_2), d = the AtomicInteger behind
// remainingMessages.
package g5;

import androidx.datastore.core.SimpleActor;

public final class i_2 {
    public final Object a, b, c, d;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(SimpleActor<Object> real) {
        a = field(real, "scope");
        b = new s3.m_2((kotlin.jvm.functions.Function2) field(real, "consumeMessage"));
        c = new q6.c_2.Of((kotlinx.coroutines.channels.Channel) field(real, "messageQueue"));
        d = field(field(real, "remainingMessages"), "delegate");
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
