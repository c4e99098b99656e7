/*
 * A menu command that records the group and entry it came from, and on execute dispatches on that
 * pair to open the shop, a submenu, a time or logout text, the toolbar or a notification.
 * buildMenu makes one command per label in a TextData.menuLabels row and installs the resulting
 * Menu on the shared GameApp, so each entry carries its own group and index.
 */
package unnamed;

import java.util.Vector;
import main.GameApp;

final class MenuAction implements Command {
    public GameCanvas owner;

    public int group;

    public int choice;

    MenuAction(GameCanvas owner, int group, int choice) {
        this.owner = owner;
        this.group = group;
        this.choice = choice;
    }

    /**
     * Group 3, and group 2 with a choice other than 0, 1 or 2, break out of the switch into the
     * coin display at the end; every other path returns first.
     */
    public final void execute() {
        switch (group) {
            case 3:
                break;
            case 2:
                switch (choice) {
                    case 0:
                        return;
                    case 2:
                        Shop.getInstance().open();
                        return;
                    case 1:
                        return;
                    default:
                        break;
                }
                break;
            case 1:
                switch (choice) {
                    case 3:
                        // Replaces the current menu with the group 2 row, selecting its first
                        // entry.
                        buildMenu(owner, 2, 0);
                        return;
                    case 2:
                        owner.showMenu();
                        return;
                    case 1:
                        GameApp.getInstance().showText(TextData.currentTimeText());
                        return;
                    case 4:
                        break;
                    default:
                        return;
                }
                // Only choice 4 reaches this line; other unlisted choices return without effect.
                TextData.showLogoutMessage();
                return;
            case 4:
                FarmState.reset();
                Toolbar.getInstance().add(Labels.labelId, Integer.toString(Labels.labelId));
                Toolbar.getInstance().show(owner);
                return;
            case 0:
                // Group is 0 here, so this reads row 0, and choice must be below that row's 10
                // entries.
                Notifier.getInstance().show(TextData.farmMessages[group][choice]);
                return;
            default:
                return;
        }
        // The coin text is skipped once the player's coins reach 2000000000.
        if (((Avatar) GameCanvas.player).coins < 2000000000)
            GameApp.getInstance().showText(Labels.labels[6] + ((Avatar) GameCanvas.player).name
                    + Labels.labels[7] + ((Avatar) GameCanvas.player).coins);
    }

    /**
     * Each label at index i becomes an item whose command is MenuAction(owner, group, i), and
     * `selected` sets the initially highlighted item.
     */
    public void buildMenu(GameCanvas owner, int group, int selected) {
        Vector items = new Vector();
        for (int i = 0; i < TextData.menuLabels[group].length; i++)
            items.addElement(new MenuItem(TextData.menuLabels[group][i], new MenuAction(owner, group, i)));
        GameApp.getInstance().currentMenu = new Menu(items, selected);
    }
}
