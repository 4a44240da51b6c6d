// Adapter: x3.b_2 = an androidx.emoji2 flatbuffer table (MetadataList; also the MetadataItem that w3.s_2.b()
// gives) read through the real Table: a = bb_pos, b = bb, a(o) = __offset(o). repo is the real MetadataRepo
// whose list this is, when built from one.
package x3;

import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.Table;
import java.nio.ByteBuffer;

public final class b_2 extends Table {
    public final int a;
    public final ByteBuffer b;
    public final MetadataRepo repo;

    public b_2(MetadataRepo repo) { this(repo.getMetadataList(), repo); }

    public b_2(Table real, MetadataRepo repo) {
        this.repo = repo;
        try {
            java.lang.reflect.Field pos = Table.class.getDeclaredField("bb_pos");
            pos.setAccessible(true);
            a = pos.getInt(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        b = real.getByteBuffer();
        __reset(a, b);
    }

    public int a(int vtableOffset) { return __offset(vtableOffset); }
}
