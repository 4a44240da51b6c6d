/*
 * Applies one of two garage edits through the native layer and then closes its dialog, with the
 * mode fixed by whichever constructor was used. Both paths read the entry id, call into Native
 * with the view model's garage handle and bump garageRevision by one. The shared nameState field
 * changes role by mode: mode 0 writes a Boolean into it, while mode 1 reads the new name string
 * from it.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Mode 0 copies a garage entry onto another, mode 1 renames an entry; both close their dialog. */
public final class GarageAction implements Function0 {

    /**
     * Copy mode: target is the destination GarageCar and nameState is the dialog flag that gets
     * set to false afterwards.
     */
    public GarageAction(CarViewModel viewModel, GarageCar entry, GarageCar target, u0.v0_2 nameState) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.entry = entry;
        this.target = target;
        this.nameState = nameState;
    }

    public final int mode;
    public final CarViewModel viewModel;
    public final GarageCar entry;
    /**
     * Typed as Object because it holds a GarageCar in mode 0 and a state holder in mode 1; invoke
     * casts it by mode.
     */
    public final Object target;
    public final u0.v0_2 nameState;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    GarageCar destination = (GarageCar) target;
                    String sourceId = entry.id;
                    String destinationId = destination.id;
                    Native nativeApi = Native.INSTANCE;
                    CarViewModel viewModel = this.viewModel;
                    // The board is reloaded only when garageCopy returns nonzero; a zero result
                    // leaves the board as it is, though the revision below is bumped either way.
                    if (nativeApi.garageCopy(viewModel.garageHandle, viewModel.boardHandle, sourceId, destinationId) != 0) {
                        viewModel.reloadBoard();
                    }
                    // Incrementing the revision, for example from 4 to 5, gives anything that
                    // reads garageRevision a changed value even when nothing else in the view
                    // model changes.
                    int revision = ((Number) viewModel.garageRevision.getValue()).intValue() + 1;
                    viewModel.garageRevision.setValue(revision);
                    Boolean hidden = Boolean.FALSE;
                    this.nameState.setValue(hidden);
                    break;
                }
            default:
                {
                    u0.v0_2 dialogState = (u0.v0_2) target;
                    String id = entry.id;
                    // In rename mode nameState holds the edited text, so the cast to String relies
                    // on the caller building this action with the four-argument constructor that
                    // has the state holders last.
                    String name = (String) this.nameState.getValue();
                    Native nativeApi = Native.INSTANCE;
                    CarViewModel viewModel = this.viewModel;
                    nativeApi.garageRename(viewModel.garageHandle, id, name);
                    int revision = ((Number) viewModel.garageRevision.getValue()).intValue() + 1;
                    viewModel.garageRevision.setValue(revision);
                    dialogState.setValue(Boolean.FALSE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Rename mode: target is the dialog flag, which is cleared after the rename, and nameState
     * supplies the new name.
     */
    public GarageAction(CarViewModel viewModel, GarageCar entry, u0.v0_2 nameState, u0.v0_2 target) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.entry = entry;
        this.nameState = nameState;
        this.target = target;
    }
}
