/*
 * One-argument callback that writes its argument into two mutable states, with the mode fixed at
 * construction deciding how each state is written.
 */
package app.dashboard;

import geometry.Offset;
import layout.Coordinates;
import runtime.MutableState;
import state.StateHelpers;
import unit.PixelSize;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int mode;
    public final MutableState first;
    public final MutableState second;

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                Coordinates coordinates = (Coordinates) arg;
                Intrinsics.checkNotNull(coordinates, "it");
                // Mode 0 stores the layout's root-relative position in first, then climbs parent
                // links up to the root and stores the root's size in second.
                long position = coordinates.toRootPosition(0L);
                this.first.setValue(new Offset(position));
                // Walk up to the root and report its size
                while (true) {
                    Coordinates parent = coordinates.getParent();
                    if (parent == null) {
                        long size = coordinates.getSize();
                        this.second.setValue(new PixelSize(size));
                        return Unit.INSTANCE;
                    }
                    coordinates = parent;
                }
            }
            case 1: {
                Integer it = (Integer) arg;
                it.intValue();
                // Mode 1 sets first to -1 before it stores the new int in second.
                StateHelpers.setInt(-1, this.first);
                this.second.setValue(it);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer it = (Integer) arg;
                it.intValue();
                // Mode 2 stores the int in first and sets the second flag true.
                this.first.setValue(it);
                StateHelpers.setBoolean(this.second, true);
                return Unit.INSTANCE;
            }
            case 3: {
                Offset offset = (Offset) arg;
                // Mode 3 does not read the offset; it sets both states true.
                this.first.setValue(Boolean.TRUE);
                StateHelpers.setBoolean(this.second, true);
                return Unit.INSTANCE;
            }
            case 4: {
                Screen screen = (Screen) arg;
                Intrinsics.checkNotNull(screen, "it");
                // Mode 4: the HOME screen only sets the first flag true, and any other screen is
                // stored as the new screen in second.
                if (screen == Screen.HOME) {
                    this.first.setValue(Boolean.TRUE);
                } else {
                    this.second.setValue(screen);
                }
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) arg;
                Intrinsics.checkNotNull(text, "it");
                // Any other mode stores the text in first and switches second to the TRACE screen.
                this.first.setValue(text);
                this.second.setValue(Screen.TRACE);
                return Unit.INSTANCE;
            }
        }
    }

    public StateUpdater(MutableState first, MutableState second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
