/*
 * Pairs a menu row's label with the command fire runs.
 */
package unnamed;

final class MenuItem {
    String label;
    Command command;

    MenuItem(String label, Command command) {
        this.label = label;
        this.command = command;
    }
}
