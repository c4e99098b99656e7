/*
 * Keeps one LCDUI command per id, using the id as its priority as well. add ignores an id already
 * present even with new text, and show adds every stored command to the canvas in Hashtable order.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import javax.microedition.lcdui.Command;

final class Toolbar {
    private static Toolbar instance = new Toolbar();
    private final Hashtable commands = new Hashtable();

    static Toolbar getInstance() {
        return instance;
    }

    void add(int id, String text) {
        if (!this.commands.containsKey(new Integer(id))) {
            this.commands.put(new Integer(id), new Command(text, Command.SCREEN, id));
        }
    }

    void show(GameCanvas owner) {
        for (Enumeration e = this.commands.elements(); e.hasMoreElements();) {
            owner.addCommand((Command) e.nextElement());
        }
    }
}
