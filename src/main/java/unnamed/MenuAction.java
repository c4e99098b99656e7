package unnamed;

import java.util.Vector;
import main.GameApp;

final class MenuAction implements Command {
    public GameCanvas owner;

    public int otherChoice;

    public int choice;

    MenuAction(GameCanvas owner, int otherChoice, int choice) {
        this.owner = owner;
        this.otherChoice = otherChoice;
        this.choice = choice;
    }

    public final void execute() {
        switch (otherChoice) {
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
                TextData.showLogoutMessage();
                return;
            case 4:
                FarmState.reset();
                Toolbar.getInstance().add(Labels.labelId, Integer.toString(Labels.labelId));
                Toolbar.getInstance().show(owner);
                return;
            case 0:
                Notifier.getInstance().show(TextData.farmMessages[otherChoice][choice]);
                return;
            default:
                return;
        }
        if (((Avatar) GameCanvas.player).count < 2000000000)
            GameApp.getInstance().showText(
                    new StringBuffer().append(Labels.labels[6]).append(((Avatar) GameCanvas.player).name).append(
                            Labels.labels[7]).append(((Avatar) GameCanvas.player).count).toString());
    }

    public void buildMenu(GameCanvas owner, int i, int i2) {
        Vector vector = new Vector();
        for (int i3 = 0; i3 < TextData.menuLabels[i].length; i3++)
            vector.addElement(new MenuItem(TextData.menuLabels[i][i3], new MenuAction(owner, i, i3)));
        GameApp.getInstance().currentMenu = new Menu(vector, i2);
    }
}
