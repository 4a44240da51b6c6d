/*
 * Receives app widget broadcasts and hands each one to a coroutine object launched through
 * AdapterUtils.launchReceiverAsync with the receiver's dispatcher. onUpdate, onDeleted and
 * onAppWidgetOptionsChanged each wrap their arguments in their own coroutine object. onReceive
 * adds three custom actions: a lambda trigger that needs an action key and a widget id, and a
 * debug update or locale change that both refresh widgets through onUpdate. Null or other actions
 * go to the platform's AppWidgetProvider handling, and any failure other than cancellation is
 * logged rather than thrown.
 */
package com.fenmelix.rpmlive;

import app.adapter.AdapterUtils;

import widget.WidgetActionCoroutine;
import app.glance.appwidget.WidgetCoroutine;
import widget.WidgetDeletedCoroutine;
import widget.WidgetUpdateCoroutine;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;


import java.util.concurrent.CancellationException;

import coroutines.CoroutineDelay;
import coroutines.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineScope;

import app.dashboard.WidgetUpdater;

import scheduling.DefaultDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class GaugeWidgetReceiver
extends AppWidgetProvider
{
    /**
     * Every launch in this receiver uses this dispatcher, including the refresh path in onReceive,
     * which reaches it through onUpdate.
     */
    public final DefaultDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
    public final WidgetUpdater glanceAppWidget = new WidgetUpdater();

    /**
     * Unlike the callbacks below, this launches into a scope the caller supplies, through
     * CoroutineDelay.launch rather than launchReceiverAsync and the dispatcher field.
     */
    public static final void launchWidgetCoroutine(GaugeWidgetReceiver receiver, CoroutineScope scope, Context context) {
        CoroutineDelay.launch(scope, null, new WidgetCoroutine(context, receiver, null, 1), 3);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle options) {
        // The same WidgetActionCoroutine type also serves the lambda trigger in onReceive; here it
        // carries the options bundle where that path passes an action key.
        WidgetActionCoroutine widgetOptionsCoroutine = new WidgetActionCoroutine(this, context, appWidgetId, options, null, 0);
        AdapterUtils.launchReceiverAsync(this, this.dispatcher, widgetOptionsCoroutine);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        AdapterUtils.launchReceiverAsync(this, this.dispatcher, new WidgetDeletedCoroutine(this, context, appWidgetIds, null));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            int[] appWidgetIds;
            String action = intent.getAction();
            if (action != null) {
                // Dispatch compares the hash first and then confirms with equals, so a different
                // action that happens to share a hash still falls through to super.onReceive.
                int hashCode = action.hashCode();
                if (hashCode != -19011148) {
                    if (hashCode != 649033583) {
                        if (hashCode == 1989767543 && action.equals("ACTION_TRIGGER_LAMBDA")) {
                            String actionKey = intent.getStringExtra("EXTRA_ACTION_KEY");
                            // A missing action key, or a widget id left at the -1 default, throws
                            // here; the catch below logs it, so the broadcast is dropped without
                            // launching anything.
                            if (actionKey == null) {
                                throw new IllegalStateException("Intent is missing ActionKey extra");
                            }
                            int appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1);
                            if (appWidgetId == -1) {
                                throw new IllegalStateException("Intent is missing AppWidgetId extra");
                            }
                            AdapterUtils.launchReceiverAsync(this, this.dispatcher, new WidgetActionCoroutine(this, context, appWidgetId, actionKey, null, 1));
                            return;
                        }
                        super.onReceive(context, intent);
                        return;
                    } else if (!action.equals("androidx.glance.appwidget.action.DEBUG_UPDATE")) {
                        super.onReceive(context, intent);
                        return;
                    }
                } else if (!action.equals("android.intent.action.LOCALE_CHANGED")) {
                    super.onReceive(context, intent);
                    return;
                }
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                String packageName = context.getPackageName();
                // The component is named from this class's canonical name so that getAppWidgetIds
                // returns this provider's widgets; a class with no canonical name throws, and the
                // refresh is logged and skipped.
                String canonicalName = getClass().getCanonicalName();
                if (canonicalName != null) {
                    ComponentName componentName = new ComponentName(packageName, canonicalName);
                    // Ids carried in the intent take precedence; without the extra, every widget
                    // this provider has placed is refreshed. An extra that is present but null
                    // fails checkNotNull and is logged.
                    if (intent.hasExtra("appWidgetIds")) {
                        appWidgetIds = intent.getIntArrayExtra("appWidgetIds");
                        Intrinsics.checkNotNull(appWidgetIds);
                    } else {
                        appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
                    }
                    // The refresh goes through onUpdate, so it launches the same update coroutine
                    // that a system update broadcast would.
                    onUpdate(context, appWidgetManager, appWidgetIds);
                    return;
                }
                throw new IllegalStateException("no canonical name");
            }
            // A null action is passed straight to the platform handler.
            super.onReceive(context, intent);
        } catch (CancellationException ignored) {
        } catch (Throwable error) {
            // Cancellation is swallowed silently. Every other Throwable, including the
            // IllegalStateExceptions above, is logged, so onReceive itself never throws.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", error);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // This handles both system update broadcasts and the refresh path from onReceive, and
        // hands the ids array to the coroutine as given.
        AdapterUtils.launchReceiverAsync(this, this.dispatcher, new WidgetUpdateCoroutine(this, context, appWidgetIds, null, 2));
    }
}
