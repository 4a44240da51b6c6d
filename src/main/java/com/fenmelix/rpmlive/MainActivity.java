/*
 * Builds the activity's screen from a cached composable block. If the window's content root
 * already holds a ComposeHostView as its first child, that view gets the content again. Otherwise
 * a new ComposeHostView is made, the decor view is given any owner tags it lacks, and the view is
 * installed with the default layout params.
 */
package com.fenmelix.rpmlive;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0_2;

import activity.BaseActivity;

import compose.ComposableLambda;

import content.ContentLayout;

import platform.ComposeHostView;

import app.dashboard.ComposeCache;
import app.dashboard.LapUtilsKt;

public final class MainActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposableLambda content = ComposeCache.composableBlock;
        ViewGroup.LayoutParams layoutParams = ContentLayout.defaultParams;
        ViewGroup androidContent = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View existingComposeView = androidContent.getChildAt(0);
        // Only the first child is checked; any other view in that slot leads to a new
        // ComposeHostView being created.
        ComposeHostView composeView = (existingComposeView instanceof ComposeHostView) ? (ComposeHostView) existingComposeView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeHostView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            if (o0_2.d(decorView) == null) {
                o0_2.h(decorView, this);
            }
            if (o0_2.e(decorView) == null) {
                // Each tag is set only when its lookup finds nothing, so an owner already present
                // on the decor view is kept.
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (LapUtilsKt.findNavOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            // The tags are applied before setContentView, so they are already on the decor view
            // when the compose view is attached beneath it.
            setContentView(composeView, layoutParams);
        }
    }
}
