/*
 * Item list with a selected row; addItem inserts at index (0 to size), pushing later items down.
 */
package unnamed;

import java.util.Vector;

public final class Menu {
    Vector items;
    int selected;

    public Menu(Vector items, int selected) {
        this.items = items;
        this.selected = selected;
    }

    void addItem(String label, Command command, int index) {
        this.items.insertElementAt(new MenuItem(label, command), index);
    }
}
