/*
 * Action run when a menu item is chosen with fire.
 */
package unnamed;

interface Command {
    void execute();
}
