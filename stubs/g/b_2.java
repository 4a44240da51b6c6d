// Adapter: g.b_2 = the R8-merged androidx.activity.result.contract.ActivityResultContracts; kind 1 is PickVisualMedia
// (a PickVisualMediaRequest in, the picked Uri out: the badge and background pickers), which it hands every call on to.
package g;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class b_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract real;

    public b_2(int kind) {
        this.kind = kind;
        this.real = new ActivityResultContracts.PickVisualMedia();
    }

    @Override
    public Intent createIntent(Context context, Object input) { return real.createIntent(context, input); }

    @Override
    public Object parseResult(int resultCode, Intent intent) { return real.parseResult(resultCode, intent); }
}
