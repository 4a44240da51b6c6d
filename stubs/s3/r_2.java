// Adapter: s3.r_2 wraps a DataStore InitializerApi (internal to Kotlin callers, so held and handed on from Java);
// initializer(migrations) is DataMigrationInitializer.getInitializer, the block that runs runMigrations.
package s3;

import java.util.List;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.InitializerApi;

public final class r_2 {
    /** The real androidx.datastore.core.InitializerApi. */
    public final Object real;

    public r_2(InitializerApi<Object> real) { this.real = real; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object initializer(List migrations) { return DataMigrationInitializer.Companion.getInitializer(migrations); }
}
