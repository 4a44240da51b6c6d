/*
 * Holds one untyped target object behind an integer type code, and offers many unrelated
 * operations that each cast target to the class they need: a depth-ordered node set, shared
 * preferences, a Parcel, a transform source for drawing, a View for keyboard and focus, an
 * autofill manager, a profile-install receiver and a selection controller. Every constructor fixes
 * type, and most also build or store target, so a caller must pair each method with a holder whose
 * target has the class that method casts to, or the cast throws ClassCastException. The static
 * createTables and validateSchema describe the same work database schema and must change together.
 * whenReady works with the shared LoadTracker under its write lock.
 */
package app.holder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.car.app.c0_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import kotlin.collections.ArraysKt;

import bounds.BoundsErrors;

import checks.InlineErrors;

import collection.TypedMutableObjectList;

import dispatch.CallbackRunnable;

import extras.CreationExtras;

import graphics.DrawTransform;
import graphics.GraphicsErrors;
import graphics.Outline;
import graphics.OutlineShape;
import graphics.PathOutline;
import graphics.PathWrapper;

import input.ModeCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;

import keyboard.InsetsKeyboardController;

import loader.LoadTracker;

import loadstate.FixedState;
import loadstate.LoadCallback;

import node.DepthComparator;
import node.DepthSortedSet;
import node.TreeNode;

import owner.ProviderOwner;

import profile.InstallCallback;

import result.ValidationResult;

import runtime.ChangedFlags;
import runtime.LiveValue;
import runtime.RunningState;


import selection.SelectionMode;

import sqlite.Database;

import textfield.SelectionController;

import textrange.ScanCallback2;

import unit.Density;
import unit.LayoutDirection;
import unit.TextUnits;
import unit.UnitType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as an outline shape, a profile-install callback and a c0_2 at once; which of these roles a
 * given instance can actually play depends only on what target holds.
 */
public class TypedHolder implements OutlineShape, InstallCallback, c0_2 {
    /**
     * Untyped payload whose runtime class is decided by the constructor; it is left null by the
     * (int, boolean) constructor, and methods that dereference it then throw.
     */
    public Object target;
    /**
     * Type code set once by each constructor; only the no-target constructor and toString branch
     * on it, and other methods rely on target's class instead.
     */
    public final int type;

    /**
     * Builds a default target for the given code; any code not listed (for example 0 or 18) falls
     * through to an asynchronous Handler on the main looper.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 14:
                // Starts as a live value holding false.
                this.target = ChangedFlags.liveValueOf(Boolean.FALSE);
                return;
            case 17:
                this.target = new CopyOnWriteArrayList();
                new HashMap();
                return;
            case 26:
                // Wraps an f_2 created with 22; nothing more about it is used here.
                this.target = new androidx.car.app.messaging.model.f_2(22);
                return;
            case 6:
                // Sets up the set that addNode, removeNode and toString (type 6) act on, ordered
                // by DepthComparator.
                this.target = new DepthSortedSet(DepthComparator.INSTANCE);
                return;
            default:
                this.target = Handler.createAsync(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Records only the code and leaves target null; the boolean is ignored.
     */
    public TypedHolder(int type, boolean marker) {
        this.type = type;
    }

    /**
     * Stores any caller-supplied target as is, so the caller decides which methods are usable, for
     * example a PathWrapper for createJob or a Parcel for writeTextUnit.
     */
    public TypedHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 7 holder whose target is a TypedMutableObjectList filled from the given longs.
     */
    public TypedHolder(long[] array) {
        this.type = 7;
        this.target = instantiateTypedList(array);
    }

    /**
     * Type 25 holder over the private "adapter-memory" preferences file that getPreference and
     * putPreference read and write.
     */
    public TypedHolder(Application app) {
        this.type = 25;
        this.target = app.getSharedPreferences("adapter-memory", Context.MODE_PRIVATE);
    }

    /**
     * Type 19 holder for keyboard control on a view; the branch is chosen by platform level.
     */
    public TypedHolder(View view) {
        this.type = 19;
        // From API 30 the InsetsKeyboardController is used, and its view field is set explicitly
        // after construction.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsKeyboardController holder = new InsetsKeyboardController(18, view);
            holder.view = view;
            this.target = holder;
        } else {
            // Below API 30 the work goes to a nested type 18 holder over the view, whose
            // hideKeyboard and restoreFocus cast target to View.
            this.target = new TypedHolder(18, view);
        }
    }

    public TypedHolder(ProviderOwner owner, y0_2 store, CreationExtras extras) {
        this.type = 3;
        // Throws before anything is built if extras is null; owner and store are passed through
        // unchecked.
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        this.target = new v0_2(owner, store, extras);
    }

    // Creates the work database tables and records the schema identity hash.
    public static void createTables(Database db) {
        // Each CREATE uses IF NOT EXISTS, so calling this on a database that already has these
        // tables and indices leaves them untouched instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // The PRIMARY KEY and NOT NULL choices here are the ones validateSchema expects, column
        // for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row in room_master_table,
        // replacing any identity hash stored earlier.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Returns a list of capacity 16 for a null array; otherwise it copies the input and inserts
     * every element at index size, which is the end of the new list.
     */
    private static TypedMutableObjectList instantiateTypedList(long[] array) {
        TypedMutableObjectList list;
        if (array != null) {
            // The copy isolates the list from later changes the caller makes to its own array.
            long[] elements = Arrays.copyOf(array, array.length);
            list = new TypedMutableObjectList(elements.length);
            int size = list.size;
            // A negative size cannot be a valid insertion index, so it raises an index error; the
            // throw null that follows only ends the branch for the compiler.
            if (size < 0) {
                BoundsErrors.throwIndexOutOfBounds("");
                throw null;
            } else if (elements.length != 0) {
                int newLength = elements.length + size;
                long[] content = list.content;
                if (content.length < newLength) {
                    // Growth is max(needed, 1.5 times current): with room for 4 and 10 needed, the
                    // new array holds max(10, 6) = 10; with room for 8 and 10 needed, it holds
                    // max(10, 12) = 12.
                    long[] grown = Arrays.copyOf(content, Math.max(newLength, (content.length * 3) / 2));
                    Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
                    list.content = grown;
                }
                long[] current = list.content;
                int currentSize = list.size;
                // When elements sit after the insertion point, they are first moved right by the
                // number of inserted elements to open a gap.
                if (size != currentSize) {
                    ArraysKt.copyInto(current, current, elements.length + size, size, currentSize);
                }
                // Writes all new elements into the gap starting at size, then grows size by their
                // count; for 3 inputs into an empty list, size goes from 0 to 3.
                ArraysKt.copyInto(elements, current, size, 0, elements.length);
                list.size += elements.length;
            }
        } else {
            list = new TypedMutableObjectList(16);
        }
        return list;
    }

    // Compares every table of the work database with its expected schema.
    public static ValidationResult validateSchema(Database db) {
        HashMap dependencyColumns = new HashMap(2);
        // The fourth argument follows each column's place in the table's PRIMARY KEY clause in
        // createTables: 1 and 2 for the two parts of a composite key, 0 for a column outside the
        // key.
        dependencyColumns.put("work_spec_id", new schema.Column("work_spec_id", "TEXT", true, 1, null, 1));
        dependencyColumns.put("prerequisite_id", new schema.Column("prerequisite_id", "TEXT", true, 2, null, 1));
        HashSet dependencyForeignKeys = new HashSet(2);
        dependencyForeignKeys.add(new schema.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new schema.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new schema.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        dependencyIndices.add(new schema.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        schema.TableInfo dependencyExpected = new schema.TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        // Reads the actual table description from the database; it is compared whole with equals,
        // so columns, foreign keys and indices must all match.
        schema.TableInfo dependencyFound = schema.TableInfo.read(db, "Dependency");
        if (!dependencyExpected.equals(dependencyFound)) {
            return new ValidationResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, false);
        }
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new schema.Column("id", "TEXT", true, 1, null, 1));
        workSpecColumns.put("state", new schema.Column("state", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("worker_class_name", new schema.Column("worker_class_name", "TEXT", true, 0, null, 1));
        // The third argument is false only for columns declared without NOT NULL in createTables,
        // such as this one.
        workSpecColumns.put("input_merger_class_name", new schema.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
        workSpecColumns.put("input", new schema.Column("input", "BLOB", true, 0, null, 1));
        workSpecColumns.put("output", new schema.Column("output", "BLOB", true, 0, null, 1));
        workSpecColumns.put("initial_delay", new schema.Column("initial_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("interval_duration", new schema.Column("interval_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("flex_duration", new schema.Column("flex_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_attempt_count", new schema.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("backoff_policy", new schema.Column("backoff_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("backoff_delay_duration", new schema.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("period_start_time", new schema.Column("period_start_time", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("minimum_retention_duration", new schema.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("schedule_requested_at", new schema.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_in_foreground", new schema.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("out_of_quota_policy", new schema.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("required_network_type", new schema.Column("required_network_type", "INTEGER", false, 0, null, 1));
        workSpecColumns.put("requires_charging", new schema.Column("requires_charging", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_device_idle", new schema.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_battery_not_low", new schema.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_storage_not_low", new schema.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_content_update_delay", new schema.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_max_content_delay", new schema.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("content_uri_triggers", new schema.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
        // WorkSpec is the table the others point to and has no foreign keys of its own, so an
        // empty set is expected.
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new schema.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new schema.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        schema.TableInfo workSpecExpected = new schema.TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        schema.TableInfo workSpecFound = schema.TableInfo.read(db, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new ValidationResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, false);
        }
        HashMap workTagColumns = new HashMap(2);
        workTagColumns.put("tag", new schema.Column("tag", "TEXT", true, 1, null, 1));
        workTagColumns.put("work_spec_id", new schema.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new schema.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new schema.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        schema.TableInfo workTagExpected = new schema.TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        schema.TableInfo workTagFound = schema.TableInfo.read(db, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new ValidationResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound, false);
        }
        HashMap systemIdColumns = new HashMap(2);
        systemIdColumns.put("work_spec_id", new schema.Column("work_spec_id", "TEXT", true, 1, null, 1));
        systemIdColumns.put("system_id", new schema.Column("system_id", "INTEGER", true, 0, null, 1));
        HashSet systemIdForeignKeys = new HashSet(1);
        systemIdForeignKeys.add(new schema.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // No indices are expected because createTables creates none for SystemIdInfo; its key
        // column is the primary key.
        HashSet systemIdIndices = new HashSet(0);
        schema.TableInfo systemIdExpected = new schema.TableInfo("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices);
        schema.TableInfo systemIdFound = schema.TableInfo.read(db, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new ValidationResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound, false);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new schema.Column("name", "TEXT", true, 1, null, 1));
        workNameColumns.put("work_spec_id", new schema.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new schema.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new schema.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        schema.TableInfo workNameExpected = new schema.TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        schema.TableInfo workNameFound = schema.TableInfo.read(db, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new ValidationResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound, false);
        }
        HashMap progressColumns = new HashMap(2);
        progressColumns.put("work_spec_id", new schema.Column("work_spec_id", "TEXT", true, 1, null, 1));
        progressColumns.put("progress", new schema.Column("progress", "BLOB", true, 0, null, 1));
        HashSet progressForeignKeys = new HashSet(1);
        progressForeignKeys.add(new schema.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet progressIndices = new HashSet(0);
        schema.TableInfo progressExpected = new schema.TableInfo("WorkProgress", progressColumns, progressForeignKeys, progressIndices);
        schema.TableInfo progressFound = schema.TableInfo.read(db, "WorkProgress");
        if (!progressExpected.equals(progressFound)) {
            return new ValidationResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + progressExpected + "\n Found:\n" + progressFound, false);
        }
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new schema.Column("key", "TEXT", true, 1, null, 1));
        preferenceColumns.put("long_value", new schema.Column("long_value", "INTEGER", false, 0, null, 1));
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        schema.TableInfo preferenceExpected = new schema.TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        schema.TableInfo preferenceFound = schema.TableInfo.read(db, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new ValidationResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false);
        }
        // Reached only when all seven tables match.
        return new ValidationResult(null, true);
    }

    @Override
    public void logDiagnostic() {
        // Logs the fixed diagnostic under the ProfileInstaller tag and does nothing else.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Outline createJob(long size, LayoutDirection layoutDirection, Density density) {
        // Ignores size, direction and density and always wraps the same path, so target must be a
        // PathWrapper.
        return new PathOutline((PathWrapper) this.target);
    }

    @Override
    public void onInstallResult(int resultCode, Object data) {
        String resultName;
        // Turns the result code into its log label; 9 and any unlisted code give an empty label
        // but are still logged and forwarded.
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
                break;
        }

        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes
        // data must be a Throwable or null; every other code goes to the debug log.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    public void addNode(TreeNode node) {
        // Refuses unattached nodes with IllegalStateException before the set is touched.
        if (!node.isAttached()) {
            InlineErrors.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet) this.target).add(node);
    }

    public void writeByte(byte value) {
        ((Parcel) this.target).writeByte(value);
    }

    public void writeFloat(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    public void writeTextUnit(long value) {
        // Reads the unit type once to pick the tag byte; 0, 4294967296 and 8589934592 map to 0, 1
        // and 2, and any other type also writes 0.
        long unitType = TextUnits.getType(value);
        // 0 marks an unspecified unit, 1 and 2 the two known unit types
        int code = 0;
        if (!UnitType.isSame(unitType, 0L)) {
            if (UnitType.isSame(unitType, 4294967296L)) {
                code = 1;
            } else if (UnitType.isSame(unitType, 8589934592L)) {
                code = 2;
            }
        }
        writeByte((byte) code);
        // The float value follows the tag byte only when the type is not 0, so a reader must check
        // the tag before reading a float.
        if (!UnitType.isSame(TextUnits.getType(value), 0L)) {
            writeFloat(TextUnits.getValue(value));
        }
    }

    public String getPreference(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns null when the key is missing.
        return ((SharedPreferences) this.target).getString(key, null);
    }

    /**
     * Returns a state that becomes true once loading finishes; when getLoadState() already reports
     * 1, it returns a fixed true state without taking the lock or creating a callback.
     */
    public RunningState whenReady() {
        LoadTracker tracker = LoadTracker.getInstance();
        if (tracker.getLoadState() == 1) {
            return new FixedState(true);
        }
        LiveValue ready = ChangedFlags.liveValueOf(Boolean.FALSE);
        LoadCallback callback = new LoadCallback(ready, this);
        ((ReadWriteLock) tracker.lock).writeLock().lock();
        try {
            int state = tracker.loadState;
            if (state != 1) {
                // For any state other than 1 or 2, the callback is queued on the tracker and ready
                // is handed back still false.
                if (state != 2) {
                    tracker.callbacks.add(callback);
                    return ready;
                }
            }
            // For state 1 or 2 the callback runs through the tracker's main handler, with the
            // state, instead of waiting in the queue.
            tracker.mainHandler.post(new CallbackRunnable(Arrays.asList(callback), state, null));
            return ready;
        } finally {
            ((ReadWriteLock) tracker.lock).writeLock().unlock();
        }
    }

    public void hideKeyboard() {
        // A null target view makes this a no-op.
        View view = (View) this.target;
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard for the window that owns the view, using flags 0.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shrinks the area by the given insets and then moves the origin to (left, top), so later
     * drawing is offset into the inset region.
     */
    public void resize(float left, float top, float right, float bottom) {
        v0_2 drawContext = (v0_2) this.target;
        DrawTransform transform = drawContext.f();
        // h() is read as two floats packed in one long, high 32 bits first and low 32 bits second,
        // and the insets are subtracted: 100 by 50 with left 10, right 10, top 5 and bottom 5
        // gives 80 by 40.
        float width = Float.intBitsToFloat((int) (drawContext.h() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (drawContext.h() & 0xFFFFFFFFL)) - (bottom + top);
        // Packs width and height back into one long in the same high/low layout that was unpacked
        // above.
        long size = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
        // Rejects a negative or NaN result, since NaN fails both >= checks; insets larger than the
        // area therefore throw before u is called.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f && Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) >= 0.0f)) {
            GraphicsErrors.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        drawContext.u(size);
        transform.translate(left, top);
    }

    public void notifyVisibilityChanged(View view, int visibility, boolean isVisible) {
        ((AutofillManager) this.target).notifyViewVisibilityChanged(view, visibility, isVisible);
    }

    public void noop() {
    }

    /**
     * A null value removes the key instead of storing null, and apply writes the change
     * asynchronously.
     */
    public void putPreference(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = ((SharedPreferences) this.target).edit();
        if (value == null) {
            edit = edit.remove(key);
        } else {
            edit.putString(key, value);
        }
        edit.apply();
    }

    public boolean removeNode(TreeNode node) {
        // Like addNode, it refuses unattached nodes; it returns whether the node was found and
        // removed.
        if (!node.isAttached()) {
            InlineErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet) this.target).remove(node);
    }

    /**
     * Moves the origin to the pivot, rotates, and moves it back, so the pivot point stays fixed;
     * for pivot (20, 30) the steps are translate(20, 30), rotate, translate(-20, -30).
     */
    public void rotate(float degrees, long pivot) {
        DrawTransform transform = ((v0_2) this.target).f();
        // The pivot long keeps x in its high 32 bits and y in its low 32 bits, both as raw float
        // bits.
        int xBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        int yBits = (int) (pivot & 0xFFFFFFFFL);
        transform.translate(pivotX, Float.intBitsToFloat(yBits));
        transform.rotate(degrees);
        transform.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Same pivot handling as rotate: translate to the pivot, scale, translate back, so scaling
     * about (20, 30) leaves that point in place.
     */
    public void scale(float scaleX, float scaleY, long pivot) {
        DrawTransform transform = ((v0_2) this.target).f();
        int xBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        int yBits = (int) (pivot & 0xFFFFFFFFL);
        transform.translate(pivotX, Float.intBitsToFloat(yBits));
        transform.scale(scaleX, scaleY);
        transform.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Finds a view to act on and posts work to it only while it has window focus; a null target
     * view does nothing.
     */
    public void restoreFocus() {
        View view = (View) this.target;
        if (view != null) {
            View focused;
            // A view in edit mode or one that accepts text input takes focus itself; any other
            // view defers to whatever currently has focus in its root.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focused = view;
            } else {
                focused = view.getRootView().findFocus();
            }
            if (focused == null) {
                // Falls back to the root's content view when nothing has focus.
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            if (focused != null && focused.hasWindowFocus()) {
                // Posts a c0_2 built with 7 and the chosen view; when the view has no window
                // focus, nothing is posted.
                focused.post(new androidx.lifecycle.c0_2(7, focused));
            }
        }
    }

    @Override
    public String toString() {
        // Only type 6 delegates to the depth-ordered set; every other type uses Object.toString.
        switch (this.type) {
            case 6:
                return ((DepthSortedSet) this.target).toString();
            default:
                return super.toString();
        }
    }

    public void translate(float dx, float dy) {
        ((v0_2) this.target).f().translate(dx, dy);
    }

    public void updateSelection(ModeCallback focusDirection, long position, boolean startHandle, androidx.car.app.b_2 adjustment) {
        SelectionController controller = (SelectionController) this.target;
        // Computes the selection for the given position and handle, then shows a cursor when the
        // selection is collapsed and a selection when it spans text.
        controller.setHandleState(ScanCallback2.isCollapsed(SelectionController.computeSelection(controller, focusDirection, position, startHandle, false, adjustment, false)) ? SelectionMode.Cursor : SelectionMode.Selection);
    }
}
