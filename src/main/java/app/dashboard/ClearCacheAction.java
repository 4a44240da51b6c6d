/*
 * Deletes one cached appearance file through the AppearanceManager and then calls reloadBitmaps on
 * it. Kind 0 deletes the file returned by fileFor("badge"), and every other kind deletes the one
 * returned by fileFor("background").
 */
package app.dashboard;

import appearance.AppearanceManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCacheAction implements Function0 {
    public final int kind;
    public final AppearanceManager store;

    public ClearCacheAction(AppearanceManager store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AppearanceManager store = this.store;
                    // getClass() throws NullPointerException when store is null, so nothing is
                    // deleted in that case.
                    store.getClass();
                    // A failure in fileFor or delete is caught and handed to
                    // ResultUtils.toFailureResult, whose result is dropped, so reloadBitmaps still
                    // runs afterwards.
                    try {
                        store.fileFor("badge").delete();
                    } catch (Throwable e) {
                        ResultUtils.toFailureResult(e);
                    }
                    store.reloadBitmaps();
                    break;
                }
            default:
                {
                    AppearanceManager store = this.store;
                    store.getClass();
                    try {
                        store.fileFor("background").delete();
                    } catch (Throwable e) {
                        ResultUtils.toFailureResult(e);
                    }
                    store.reloadBitmaps();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
