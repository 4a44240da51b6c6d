package app.dashboard;

import composable.ComposableLambda;

public abstract class ComposeCache {
    /**
     * One shared instance, built once when the class loads, that wraps
     * PlaceholderContent.PLACEHOLDER.
     */
    public static final ComposableLambda composableBlock = new ComposableLambda(578489147, false, PlaceholderContent.PLACEHOLDER);
}
