// Adapter: w3.s_2 = androidx.emoji2.text.EmojiMetadata (real, package-private, made by reflection) of the
// MetadataRepo that the holder's x3.b_2 list belongs to; b() = its getMetadataItem(), as an x3.b_2.
package w3;

import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.Table;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class s_2 {
    public final EmojiMetadata real;

    public s_2(app.animation.AnimationStateHolder repo, int index) {
        try {
            Constructor<EmojiMetadata> c = EmojiMetadata.class.getDeclaredConstructor(MetadataRepo.class, int.class);
            c.setAccessible(true);
            real = c.newInstance(((x3.b_2) repo.getPrimaryRef()).repo, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public x3.b_2 b() {
        try {
            Method m = EmojiMetadata.class.getDeclaredMethod("getMetadataItem");
            m.setAccessible(true);
            return new x3.b_2((Table) m.invoke(real), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
