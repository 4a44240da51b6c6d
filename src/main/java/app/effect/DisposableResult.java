package app.effect;

import androidx.compose.runtime.DisposableEffectResult;
import app.dashboard.CarViewModel;

/** What a view-model effect undoes when its screen leaves: kind 9 stops the phone's sensors. */
public final class DisposableResult implements DisposableEffectResult {
    private final int kind;
    private final CarViewModel viewModel;

    public DisposableResult(int kind, CarViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void dispose() {
        if (kind == 9) {
            viewModel.fusion.stop();
        }
    }
}
