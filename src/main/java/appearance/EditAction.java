package appearance;

/**
 * Declaration order sets each ordinal, which AppearanceManager.addMenuItem switches on.
 */
public enum EditAction {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3),
    Autofill(4);

    public final int itemId;
    public final int order;

    // The same number serves as the menu item id and its order.
    EditAction(int itemId) {
        this.itemId = itemId;
        this.order = itemId;
    }
}
