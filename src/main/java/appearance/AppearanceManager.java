/*
 * Keeps a badge image, a background image, a blurred backdrop derived from the background, and a
 * BadgeModel of appearance settings, each in a snapshot state field. The Context constructor
 * creates the Appearance directory under the app's files and then calls reloadBitmaps, which
 * decodes the stored PNGs, builds the backdrop and ends in refreshAppearance. refreshAppearance
 * asks Native for a JSON description and parses it into the settings. importImage downsamples a
 * picked image to a size limit taken from the settings, stores it as a PNG and reloads everything.
 * Static helpers add or remove edit-action menu items.
 */
package appearance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.car.app.v_2;

import com.fenmelix.rpmlive.Native;

import core.Failure;
import core.Result;

import app.dashboard.BadgeModel;
import dashboard.Failures;

import defaults.Defaults;


import host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

import snapshot.SnapshotState;
import snapshot.Snapshots;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

public final class AppearanceManager {
    public final Object context;
    /**
     * Holds a File in the Context constructor and Defaults.DEFAULT in the Host constructor;
     * fileFor and importImage cast it to File.
     */
    public Object appearanceDir;
    /**
     * Each delegate holds a SnapshotState: badge, background and backdrop hold a Bitmap or null,
     * settings holds a BadgeModel, and importError holds a message String or null.
     */
    public Object badge$delegate;
    public Object background$delegate;
    public Object backdrop$delegate;
    public Object settings$delegate;
    public Object importError$delegate;

    /**
     * The enum's ordinal picks a platform string resource for the title, and the item id and order
     * come from the enum's own number; the default branch throws only for an ordinal the five
     * constants don't have.
     */
    public static void addMenuItem(Menu menu, EditAction editAction) {
        int id = editAction.itemId;
        int order = editAction.order;
        int title;
        switch (editAction.ordinal()) {
            case 0: {
                title = android.R.string.copy;
                break;
            }
            case 1: {
                title = android.R.string.paste;
                break;
            }
            case 2: {
                title = android.R.string.cut;
                break;
            }
            case 3: {
                title = android.R.string.selectAll;
                break;
            }
            case 4: {
                title = android.R.string.autofill;
                break;
            }
            default: {
                throw new v_2(0);
            }
        }
        menu.add(0, id, order, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * A non-null action makes sure the item is present and a null one makes sure it is absent; the
     * findItem checks keep an item from being added twice, and the action itself is neither called
     * nor stored.
     */
    public static void updateMenuItem(Menu menu, EditAction editAction, Function0 action) {
        int id = editAction.itemId;
        if (action != null && menu.findItem(id) == null) {
            AppearanceManager.addMenuItem(menu, editAction);
        } else if (action == null && menu.findItem(id) != null) {
            menu.removeItem(id);
        }
    }

    /**
     * Returns null when the file is missing, when decodeFile yields null, or when it throws (for
     * example OutOfMemoryError), which is turned into a Failure and dropped.
     */
    public static Bitmap decodeBitmap(File file) {
        if (!file.exists()) {
            return null;
        }
        Object decoded;
        try {
            decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Throwable e) {
            decoded = Failures.createFailure(e);
        }
        if (!(decoded instanceof Failure)) {
            return (Bitmap) decoded;
        }
        return null;
    }

    /**
     * The directory and all state holders must exist before reloadBitmaps, because it reads the
     * background state and refreshAppearance writes the settings state.
     */
    public AppearanceManager(Context context) {
        this.context = context;
        File file = new File(context.getFilesDir(), "Appearance");
        file.mkdirs();
        this.appearanceDir = file;
        this.badge$delegate = Snapshots.stateOf(null);
        this.background$delegate = Snapshots.stateOf(null);
        this.backdrop$delegate = Snapshots.stateOf(null);
        // Starts from a default BadgeModel so getSettings returns a value even before Native has
        // answered.
        this.settings$delegate = Snapshots.stateOf(new BadgeModel());
        this.importError$delegate = Snapshots.stateOf(null);
        reloadBitmaps();
    }

    // Each set bit in the mask takes that value from the current settings instead of the argument.
    public static void applyAppearance$default(AppearanceManager manager, double dim, boolean showBadge, double translucency, boolean fills, int mask) {
        // For example, mask 5 takes dim and translucency from the current settings and keeps
        // showBadge and fills from the arguments.
        if ((mask & 1) != 0) {
            dim = manager.getSettings().dim;
        }
        if ((mask & 2) != 0) {
            showBadge = manager.getSettings().showBadge;
        }
        if ((mask & 4) != 0) {
            translucency = manager.getSettings().translucency;
        }
        if ((mask & 8) != 0) {
            fills = manager.getSettings().fills;
        }
        // Settings are pushed to Native first; refreshAppearance then reads them back as JSON, so
        // the state shows what Native reports rather than the raw arguments.
        Native.INSTANCE.appearanceSet(dim, showBadge, translucency, fills);
        manager.refreshAppearance();
    }

    public File fileFor(String name) {
        return new File((File) this.appearanceDir, name.concat(".png"));
    }

    public BadgeModel getSettings() {
        return (BadgeModel) ((SnapshotState) this.settings$delegate).getValue();
    }

    public void refreshAppearance() {
        SnapshotState badgeState = (SnapshotState) this.badge$delegate;
        Bitmap badge = (Bitmap) badgeState.getValue();
        // A 300x150 badge gives 2.0; max(height, 1) guards against dividing by zero, and 1.0 is
        // used when there is no badge.
        double aspect = badge != null ? (double) badge.getWidth() / Math.max(badge.getHeight(), 1) : 1.0;
        String json = Native.INSTANCE.appearanceJson(badgeState.getValue() != null,
                ((SnapshotState) this.background$delegate).getValue() != null, aspect);
        BadgeModel result;
        if (json != null) {
            Object parsed;
            try {
                JSONObject fields = new JSONObject(json);
                // Any missing key or wrongly typed value throws and is caught below; badgeMax and
                // backgroundMax arrive as doubles and are truncated to int.
                parsed = new BadgeModel(fields.getDouble("dim"), fields.getBoolean("showBadge"), fields.getDouble("translucency"), fields.getBoolean("fills"), fields.getDouble("scrim"), fields.getDouble("tint"), fields.getBoolean("translucent"), fields.getBoolean("bare"), fields.getDouble("badgeAspect"), fields.getString("dimLabel"), fields.getString("translucencyLabel"), fields.getString("translucencyCaption"), (int) fields.getDouble("badgeMax"), (int) fields.getDouble("backgroundMax"));
            } catch (Throwable e) {
                parsed = Failures.createFailure(e);
            }
            // On a parse failure or a null JSON string, a default BadgeModel is stored, so the
            // settings never become null here.
            result = (BadgeModel) (Result.exceptionOrNull(parsed) != null ? new BadgeModel() : parsed);
        } else {
            result = new BadgeModel();
        }
        ((SnapshotState) this.settings$delegate).setValue(result);
    }

    public void reloadBitmaps() {
        ((SnapshotState) this.badge$delegate).setValue(AppearanceManager.decodeBitmap(fileFor("badge")));
        SnapshotState backgroundState = (SnapshotState) this.background$delegate;
        backgroundState.setValue(AppearanceManager.decodeBitmap(fileFor("background")));
        Bitmap background = (Bitmap) backgroundState.getValue();
        Bitmap backdrop = null;
        if (background != null) {
            // Blur by shrinking to an eighth and scaling back to full size, two passes.
            int pass = 0;
            Bitmap current = background;
            Object blurred = current;
            while (pass < 2) {
                try {
                    // For example, 1600x1200 shrinks to 200x150 and is enlarged back to 1600x1200;
                    // the second pass repeats this on the enlarged result, and max(1, ...) keeps
                    // images under 8 px wide or tall at least one pixel.
                    Bitmap small = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 8),
                            Math.max(1, current.getHeight() / 8), true);
                    Bitmap large = Bitmap.createScaledBitmap(small, background.getWidth(), background.getHeight(), true);
                    // The original background is still held in its state, so it is never recycled;
                    // only the first pass's enlarged copy is recycled, during the second pass.
                    if (blurred != background) {
                        current.recycle();
                    }
                    small.recycle();
                    pass++;
                    current = large;
                    blurred = current;
                } catch (Throwable e) {
                    blurred = Failures.createFailure(e);
                    break;
                }
            }
            if (blurred instanceof Failure) {
                blurred = null;
            }
            backdrop = (Bitmap) blurred;
        }
        ((SnapshotState) this.backdrop$delegate).setValue(backdrop);
        // Runs last so Native learns whether a badge and a background are present after the
        // reload.
        refreshAppearance();
    }

    public void importImage(Uri uri, String name) {
        SnapshotState importError = (SnapshotState) this.importError$delegate;
        Context context = (Context) this.context;
        int maxEdge;
        // Any name other than "badge" uses the background size limit.
        if (name.equals("badge")) {
            maxEdge = getSettings().badgeMax;
        } else {
            maxEdge = getSettings().backgroundMax;
        }
        // Clears the previous message so a successful import shows no stale error.
        importError.setValue(null);
        Object outcome;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first decode reads only the dimensions without allocating pixels; the stream is
            // consumed, so a second stream is opened for the real decode.
            bounds.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, bounds);
            } catch (Throwable e) {
                CloseableKt.closeFinally(boundsStream, e);
                throw e;
            }
            CloseableKt.closeFinally(boundsStream, null);
            int w = bounds.outWidth;
            int h = bounds.outHeight;
            if (w <= 0 || h <= 0) {
                importError.setValue("That image could not be read.");
                return;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Double the sample size while the decoded image would still reach maxEdge.
            int sample = 1;
            while (true) {
                int longest = Math.max(w, h);
                int next = sample * 2;
                // With a 4000x3000 image and maxEdge 1024: 4000/2 = 2000 reaches the limit, so
                // sample becomes 2; 4000/4 = 1000 does not, so decoding uses sample 2 and yields
                // about 2000x1500.
                if (longest / next < maxEdge) {
                    break;
                }
                sample = next;
            }
            opts.inSampleSize = sample;
            InputStream imageStream = context.getContentResolver().openInputStream(uri);
            Bitmap raw;
            try {
                raw = BitmapFactory.decodeStream(imageStream, null, opts);
            } catch (Throwable e) {
                CloseableKt.closeFinally(imageStream, e);
                throw e;
            }
            CloseableKt.closeFinally(imageStream, null);
            if (raw == null) {
                importError.setValue("That image could not be read.");
                return;
            }
            // The power-of-two sample only gets close to the limit, so an exact scale follows:
            // 2000x1500 with a limit of 1024 gives 0.512, producing 1024x768; images already
            // within the limit keep their size.
            double scale = Math.min(1.0, (double) maxEdge / Math.max(raw.getWidth(), raw.getHeight()));
            Bitmap scaled;
            if (scale >= 1.0) {
                scaled = raw;
            } else {
                scaled = Bitmap.createScaledBitmap(raw, Math.max(1, (int) (raw.getWidth() * scale)),
                        Math.max(1, (int) (raw.getHeight() * scale)), true);
            }
            // The PNG is written under a .part name and renamed afterwards, so the file read by
            // reloadBitmaps is replaced only once the write has finished.
            File file = new File((File) this.appearanceDir, name + ".png.part");
            FileOutputStream out = new FileOutputStream(file);
            try {
                scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Throwable e) {
                CloseableKt.closeFinally(out, e);
                throw e;
            }
            out.close();
            file.renameTo(fileFor(name));
            // raw is recycled only when a separate scaled copy was made, since otherwise it is the
            // bitmap that was just written.
            if (scaled != raw) {
                raw.recycle();
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            outcome = Failures.createFailure(e);
        }
        Throwable error = Result.exceptionOrNull(outcome);
        if (error != null) {
            // An OutOfMemoryError gets its own message; every other thrown error reports a save
            // failure, even one raised while reading.
            importError.setValue(error instanceof OutOfMemoryError ? "That photo was too large to load."
                    : "That image could not be saved.");
        }
        // Runs after both success and a caught error, but not after the two early returns above.
        reloadBitmaps();
    }

    // Carries only a host and a default value; the appearance state stays unset.
    public AppearanceManager(Host host) {
        this.context = host;
        this.appearanceDir = Defaults.DEFAULT;
        this.badge$delegate = null;
        this.backdrop$delegate = null;
        this.background$delegate = null;
        this.settings$delegate = null;
        this.importError$delegate = null;
    }
}
