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

import functions.Action;

import host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

import snapshot.SnapshotState;
import snapshot.Snapshots;

import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class AppearanceManager {
    public final Object context;
    public Object appearanceDir;
    public Object badge$delegate;
    public Object background$delegate;
    public Object backdrop$delegate;
    public Object settings$delegate;
    public Object importError$delegate;

    public static void addMenuItem(Menu menu, EditAction editAction) {
        int id = editAction.itemId;
        int order = editAction.order;
        int title;
        // The cases follow the ordinals in EditAction, so all five constants map to a title.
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

    public static void updateMenuItem(Menu menu, EditAction editAction, Action action) {
        int id = editAction.itemId;
        // Adds only when the item is missing and removes only when it is present, so repeated
        // calls keep at most one item per action.
        if (action != null && menu.findItem(id) == null) {
            AppearanceManager.addMenuItem(menu, editAction);
        } else if (action == null && menu.findItem(id) != null) {
            menu.removeItem(id);
        }
    }

    public static Bitmap decodeBitmap(File file) {
        if (!file.exists()) {
            return null;
        }
        Object obj;
        try {
            obj = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Throwable th) {
            obj = Failures.createFailure(th);
        }
        // Decoding exceptions become a Failure and yield null, just like a missing file.
        if (!(obj instanceof Failure)) {
            return (Bitmap) obj;
        }
        return null;
    }

    /**
     * The directory is created before anything reads from it, and the states start empty before
     * the files on disk are loaded.
     */
    public AppearanceManager(Context context) {
        this.context = context;
        File file = new File(context.getFilesDir(), "Appearance");
        file.mkdirs();
        this.appearanceDir = file;
        this.badge$delegate = Snapshots.stateOf(null);
        this.background$delegate = Snapshots.stateOf(null);
        this.backdrop$delegate = Snapshots.stateOf(null);
        this.settings$delegate = Snapshots.stateOf(new BadgeModel());
        this.importError$delegate = Snapshots.stateOf(null);
        reloadBitmaps();
    }

    // Each set bit in the mask takes that value from the current settings instead of the argument.
    public static void applyAppearance$default(AppearanceManager appearanceManager, double d, boolean z, double d2, boolean z2, int i) {
        if ((i & 1) != 0) {
            d = appearanceManager.getSettings().dim;
        }
        double d3 = d;
        if ((i & 2) != 0) {
            z = appearanceManager.getSettings().showBadge;
        }
        boolean z3 = z;
        if ((i & 4) != 0) {
            d2 = appearanceManager.getSettings().translucency;
        }
        double d4 = d2;
        if ((i & 8) != 0) {
            z2 = appearanceManager.getSettings().fills;
        }
        boolean z4 = z2;
        Native.INSTANCE.appearanceSet(d3, z3, d4, z4);
        // Settings are re-read from Native so the new values show up in getSettings.
        appearanceManager.refreshAppearance();
    }

    /**
     * For example, "badge" maps to badge.png in the Appearance directory.
     */
    public File fileFor(String str) {
        File file = (File) this.appearanceDir;
        return new File(file, str.concat(".png"));
    }

    public BadgeModel getSettings() {
        return (BadgeModel) ((SnapshotState) this.settings$delegate).getValue();
    }

    public void refreshAppearance() {
        SnapshotState mutableState = (SnapshotState) this.badge$delegate;
        Bitmap bitmap = (Bitmap) mutableState.getValue();
        // This is the width-to-height ratio, and the max guards against a zero height. A 400x200
        // badge gives 2.0, and no badge gives 1.0.
        double d = bitmap != null ? (double) bitmap.getWidth() / Math.max(bitmap.getHeight(), 1) : 1.0;
        String j = Native.INSTANCE.appearanceJson(mutableState.getValue() != null,
                ((SnapshotState) this.background$delegate).getValue() != null, d);
        BadgeModel result;
        // A null JSON string, a missing key or a wrong type all fall back to a default BadgeModel.
        if (j != null) {
            Object parsed;
            try {
                JSONObject jSONObject = new JSONObject(j);
                parsed = new BadgeModel(jSONObject.getDouble("dim"), jSONObject.getBoolean("showBadge"), jSONObject.getDouble("translucency"), jSONObject.getBoolean("fills"), jSONObject.getDouble("scrim"), jSONObject.getDouble("tint"), jSONObject.getBoolean("translucent"), jSONObject.getBoolean("bare"), jSONObject.getDouble("badgeAspect"), jSONObject.getString("dimLabel"), jSONObject.getString("translucencyLabel"), jSONObject.getString("translucencyCaption"), (int) jSONObject.getDouble("badgeMax"), (int) jSONObject.getDouble("backgroundMax"));
            } catch (Throwable th) {
                parsed = Failures.createFailure(th);
            }
            result = (BadgeModel) (Result.exceptionOrNull(parsed) != null ? new BadgeModel() : parsed);
        } else {
            result = new BadgeModel();
        }
        ((SnapshotState) this.settings$delegate).setValue(result);
    }

    /**
     * The background must be decoded before the backdrop is derived from it. Refresh runs last so
     * the JSON sees the new presence flags.
     */
    public void reloadBitmaps() {
        ((SnapshotState) this.badge$delegate).setValue(AppearanceManager.decodeBitmap(fileFor("badge")));
        SnapshotState mutableState = (SnapshotState) this.background$delegate;
        mutableState.setValue(AppearanceManager.decodeBitmap(fileFor("background")));
        Bitmap bitmap = (Bitmap) mutableState.getValue();
        Bitmap bitmap2 = null;
        if (bitmap != null) {
            // Blur by shrinking to an eighth and scaling back to full size, two passes.
            int pass = 0;
            Bitmap current = bitmap;
            Object obj = current;
            while (pass < 2) {
                try {
                    Bitmap small = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 8),
                            Math.max(1, current.getHeight() / 8), true);
                    // Each pass returns to the original size, so 1600x1200 goes to 200x150 and
                    // back to 1600x1200.
                    Bitmap large = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
                    // The original stays in the background state, so only the intermediate from
                    // the previous pass is recycled.
                    if (obj != bitmap) {
                        current.recycle();
                    }
                    small.recycle();
                    pass++;
                    current = large;
                    obj = current;
                } catch (Throwable th) {
                    // Any failure during the blur leaves the backdrop null.
                    obj = Failures.createFailure(th);
                    break;
                }
            }
            if (obj instanceof Failure) {
                obj = null;
            }
            bitmap2 = (Bitmap) obj;
        }
        ((SnapshotState) this.backdrop$delegate).setValue(bitmap2);
        refreshAppearance();
    }

    public void importImage(Uri uri, String str) {
        SnapshotState importError = (SnapshotState) this.importError$delegate;
        Context context = (Context) this.context;
        int maxEdge;
        // Any name other than "badge" uses the background limit.
        if (str.equals("badge")) {
            maxEdge = getSettings().badgeMax;
        } else {
            maxEdge = getSettings().backgroundMax;
        }
        // A previous error is cleared before this attempt.
        importError.setValue(null);
        Object it;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This reads only the dimensions, and the stream is opened again for the pixel decode.
            bounds.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, bounds);
            } catch (Throwable th) {
                CloseableKt.closeFinally(boundsStream, th);
                throw th;
            }
            CloseableKt.closeFinally(boundsStream, null);
            int w = bounds.outWidth;
            int h = bounds.outHeight;
            // BitmapFactory leaves nonpositive dimensions when the data is not an image.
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
                // With a longest edge of 4000 and maxEdge 1000, the sample goes 2, then 4, and
                // stops before 8, so the decode is about 1000 pixels long.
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
            } catch (Throwable th) {
                CloseableKt.closeFinally(imageStream, th);
                throw th;
            }
            CloseableKt.closeFinally(imageStream, null);
            if (raw == null) {
                importError.setValue("That image could not be read.");
                return;
            }
            // The image is only ever shrunk. For 1500x1000 with maxEdge 1000 the scale is 0.667,
            // giving 1000x666.
            double scale = Math.min(1.0, (double) maxEdge / Math.max(raw.getWidth(), raw.getHeight()));
            Bitmap scaled;
            if (scale >= 1.0) {
                scaled = raw;
            } else {
                scaled = Bitmap.createScaledBitmap(raw, Math.max(1, (int) (raw.getWidth() * scale)),
                        Math.max(1, (int) (raw.getHeight() * scale)), true);
            }
            // The PNG is written under a .part name and renamed only after the stream closes, so
            // the real file is not replaced by a partial write.
            File file = new File((File) this.appearanceDir, str + ".png.part");
            FileOutputStream out = new FileOutputStream(file);
            try {
                scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Throwable th) {
                CloseableKt.closeFinally(out, th);
                throw th;
            }
            out.close();
            file.renameTo(fileFor(str));
            // raw is recycled only when a separate scaled copy exists.
            if (scaled != raw) {
                raw.recycle();
            }
            it = Unit.INSTANCE;
        } catch (Throwable th) {
            it = Failures.createFailure(th);
        }
        Throwable th2 = Result.exceptionOrNull(it);
        if (th2 != null) {
            // OutOfMemoryError reaches here because the catch takes every Throwable.
            importError.setValue(th2 instanceof OutOfMemoryError ? "That photo was too large to load."
                    : "That image could not be saved.");
        }
        // This runs after success or a caught failure. The early returns above skip it.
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
