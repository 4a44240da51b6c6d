// Adapter: w3.r_2 = androidx.emoji2.text.MetadataRepo.Node (real, package-private, reached by reflection):
// r_2(size) = Node(size), a(metadata, start, end) = put(metadata, start, end).
package w3;

import androidx.emoji2.text.EmojiMetadata;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class r_2 {
    public final Object real;

    public r_2(int defaultChildrenSize) {
        try {
            Constructor<?> c = Class.forName("androidx.emoji2.text.MetadataRepo$Node").getDeclaredConstructor(int.class);
            c.setAccessible(true);
            real = c.newInstance(defaultChildrenSize);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Exceptions thrown by the real put also land in the catch below, as
     * InvocationTargetException, and leave as IllegalStateException.
     */
    public void a(s_2 metadata, int start, int end) {
        try {
            Method put = real.getClass().getDeclaredMethod("put", EmojiMetadata.class, int.class, int.class);
            put.setAccessible(true);
            put.invoke(real, metadata.real, start, end);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
