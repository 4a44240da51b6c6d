// Adapter: s3.r_2 is androidx.datastore.core.InitializerApi (what a data store's initializers update the data
// through; internal to Kotlin, so held from here), wrapping the real one. initializer(migrations) is the
// library's DataMigrationInitializer.getInitializer: the suspend block that runs those migrations through an API.
package s3;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.InitializerApi;
import java.util.List;

public final class r_2 {
    public final InitializerApi<Object> real;

    public r_2(InitializerApi<Object> real) {
        this.real = real;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object initializer(List<?> migrations) {
        return DataMigrationInitializer.Companion.getInitializer((List) migrations);
    }
}
