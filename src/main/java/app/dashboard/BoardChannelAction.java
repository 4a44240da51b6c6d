package app.dashboard;

import com.fenmelix.rpmlive.Native;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;


/** Changes a board channel, or adds one to a page when the index is negative, then runs the callback. */
public final class BoardChannelAction implements Function0 {

    public final int channelIndex;

    public final CarViewModel viewModel;

    public final String channel;

    public final int page;

    public final Function0 onDone;

    public BoardChannelAction(int channelIndex, CarViewModel viewModel, String channel, int page, Function0 onDone) {
        this.channelIndex = channelIndex;
        this.viewModel = viewModel;
        this.channel = channel;
        this.page = page;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CarViewModel viewModel = this.viewModel;
        int handle = viewModel.boardHandle;
        String channel = this.channel;
        int channelIndex = this.channelIndex;
        // A non-negative index replaces that channel. A negative index adds the channel to page,
        // using the landscape flag read at click time.
        if (channelIndex >= 0) {
            Intrinsics.checkNotNullParameter(channel, "channel");
            Native.INSTANCE.boardChangeChannel(handle, channelIndex, channel);
            // The board is refreshed after each native change.
            viewModel.refreshBoard();
        } else {
            Intrinsics.checkNotNullParameter(channel, "channel");
            Native.INSTANCE.boardAddOnPage(handle, channel, this.page, ((Boolean) viewModel.landscape.getValue()).booleanValue());
            viewModel.refreshBoard();
        }
        // onDone runs after the refresh in both branches.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
