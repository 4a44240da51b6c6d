package app.effect;

import androidx.compose.runtime.DisposableEffectResult;
import app.dashboard.CarViewModel;

/**
 * What a view-model effect undoes when its screen leaves. Kind 9 (the run screen's) leaves the phone's
 * sensors running, as the lap screen uses their fixes too: their switch and the view model's end stop them.
 */
public final class DisposableResult implements DisposableEffectResult {
    private final int kind;
    private final CarViewModel viewModel;

    public DisposableResult(int kind, CarViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void dispose() {
    }
}
