/*
 * Draws the game and turns keys into moves and menu actions. A timer started with the single
 * instance calls tick every 50 ms to update all avatars, slide the player toward its next tile and
 * repaint. paint draws the tile grid, objects, crop stages and avatars in world pixels shifted so
 * the player is centred, then the open menu in screen pixels. keyPressed sends number keys to menu
 * groups, arrows and fire to an open menu, fire alone to the main menu, and other arrows to
 * one-tile moves.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import main.GameApp;

public final class GameCanvas extends Canvas {
    private static GameCanvas instance;
    public static Sprite player;

    private GameCanvas() {
        new Timer().schedule(new TimerTask() {
            public void run() {
                tick();
            }
        }, 50, 50);
    }

    /**
     * Synchronized lazy creation keeps one canvas, and so one timer, when several threads ask at
     * once.
     */
    public static synchronized GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

    public void refresh() {
        repaint();
    }

    public void showMenu() {
        GameApp.getInstance().currentMenu = GameApp.getInstance().mainMenu;
    }

    private void tick() {
        Vector avatars = Session.getInstance().avatars;
        for (int i = 0; i < avatars.size(); i++) {
            ((Avatar) avatars.elementAt(i)).update();
        }
        Avatar p = (Avatar) player;
        if (p != null && (p.velocityX != 0 || p.velocityY != 0)) {
            p.x += p.velocityX;
            p.y += p.velocityY;
            // A slide ends once both coordinates land on a 24-pixel tile edge; velocity 4 from x
            // 24 stops after six ticks at 48.
            if (p.x % 24 == 0 && p.y % 24 == 0) {
                p.velocityX = 0;
                p.velocityY = 0;
            }
        }
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Puts the centre of the player's 24-pixel tile at screen centre: a 176-wide screen with
        // player x 48 gives dx = 88 - 12 - 48 = 28.
        int dx = player == null ? 0 : getWidth() / 2 - 12 - player.x;
        int dy = player == null ? 0 : getHeight() / 2 - 12 - player.y;
        g.translate(dx, dy);
        short[] cells = GameMap.cells;
        // The map is taken as square: 9 cells give side 3, and cell i sits at column i % side, row
        // i / side.
        int side = (int) Math.sqrt(cells.length);
        for (int i = 0; i < cells.length; i++) {
            g.setColor(cells[i] == 39 ? 0x90D060 : 0x305020);
            g.fillRect(i % side * 24, i / side * 24, 24, 24);
        }
        Session session = Session.getInstance();
        for (int i = 0; i < session.objects.size(); i++) {
            MapObject o = (MapObject) session.objects.elementAt(i);
            Image image = (Image) session.images.get(new Integer(o.id));
            g.setColor(0x806040);
            if (image != null) {
                g.drawImage(image, o.x, o.y, Graphics.TOP | Graphics.LEFT);
            } else {
                g.fillRect(o.x + 2, o.y + 2, 20, 20);
            }
        }
        g.setColor(0xFFFF00);
        for (int i = 0; i < FarmState.crops.size(); i++) {
            Crop crop = (Crop) FarmState.crops.elementAt(i);
            // A crop id is a cell index: id 4 on a 3-wide map is column 1, row 1, so its stage is
            // drawn at (32, 28).
            g.drawString(Integer.toString(crop.stage), crop.id % side * 24 + 8, crop.id / side * 24 + 4,
                    Graphics.TOP | Graphics.LEFT);
        }
        for (int i = 0; i < session.avatars.size(); i++) {
            Avatar a = (Avatar) session.avatars.elementAt(i);
            g.setColor(a == player ? 0x2040FF : 0xFF4020);
            g.fillRect(a.x + 4, a.y + 4, 16, 16);
            a.draw(g);
        }
        // Undone before the menu so the menu is drawn from the screen's top-left, not in world
        // coordinates.
        g.translate(-dx, -dy);
        Menu menu = GameApp.getInstance().currentMenu;
        int h = g.getFont().getHeight();
        for (int i = 0; menu != null && i < menu.items.size(); i++) {
            g.setColor(i == menu.selected ? 0x80A0FF : 0xFFFFFF);
            g.fillRect(0, i * h, getWidth(), h);
            g.setColor(0);
            g.drawString(((MenuItem) menu.items.elementAt(i)).label, 2, i * h, Graphics.TOP | Graphics.LEFT);
        }
    }

    protected void keyPressed(int keyCode) {
        GameApp app = GameApp.getInstance();
        Menu menu = app.currentMenu;
        int action = getGameAction(keyCode);
        // Keys 0 to 4 give groups 0 to 4; a group with an entry in TextData.menuLabels gets a
        // submenu built, any other runs at once.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM4) {
            app.currentMenu = null;
            int group = keyCode - KEY_NUM0;
            MenuAction command = new MenuAction(this, group, 0);
            if (group < TextData.menuLabels.length) {
                command.buildMenu(this, group, 0);
            } else {
                command.execute();
            }
        } else if (menu != null) {
            int n = menu.items.size();
            if (n > 0 && action == UP) {
                menu.selected = Math.max(0, menu.selected - 1);
            } else if (n > 0 && action == DOWN) {
                menu.selected = Math.min(n - 1, menu.selected + 1);
            } else {
                // The menu is closed before the selected command runs, so a command that opens a
                // menu, such as the main menu, leaves it open.
                app.currentMenu = null;
                if (n > 0 && action == FIRE) {
                    ((MenuItem) menu.items.elementAt(menu.selected)).command.execute();
                }
            }
        } else if (action == FIRE) {
            showMenu();
        } else if (player != null) {
            Avatar p = (Avatar) player;
            int mx = action == LEFT ? -24 : action == RIGHT ? 24 : 0;
            int my = action == UP ? -24 : action == DOWN ? 24 : 0;
            // Arrows are ignored while a slide is under way; moveBy is only called when the player
            // is idle, and tryTurn only when moveBy returns true.
            if ((mx != 0 || my != 0) && p.velocityX == 0 && p.velocityY == 0 && p.moveBy(mx, my)) {
                p.tryTurn(mx, my);
            }
        }
        repaint();
    }
}
