/*
 * Single shared holder of the map's objects, avatars and object images, which GameCanvas reads
 * every frame. loadMap swaps in a whole new map and makes its first avatar the player, so the
 * avatar vector must not be empty.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class Session {
    private static Session instance = new Session();
    Vector objects = new Vector();
    public Vector avatars = new Vector();
    Hashtable images = new Hashtable();

    public static Session getInstance() {
        return instance;
    }

    void loadMap(byte mapType, int mapId, short[] cells, byte mapFlag, Vector objects, Vector avatars) {
        GameMap.cells = cells;
        this.objects = objects;
        this.avatars = avatars;
        GameCanvas.player = (Sprite) avatars.elementAt(0);
    }

    void addMapObject(MapObject mapObject) {
        this.objects.addElement(mapObject);
    }

    /**
     * Matches by id, not identity, and removes only the first match; an unknown id changes
     * nothing.
     */
    void removeMapObject(MapObject mapObject) {
        for (int i = 0; i < this.objects.size(); i++) {
            if (((MapObject) this.objects.elementAt(i)).id == mapObject.id) {
                this.objects.removeElementAt(i);
                return;
            }
        }
    }

    void applyData(byte[] data, short id) {
        this.images.put(new Integer(id), Image.createImage(data, 0, data.length));
    }

    void applyStatus(byte level, byte code, short value, Vector crops) {
        // A non-null list replaces the farm crops; null instead builds a notice from
        // farmMessages[0] entry 6, entry code, the value and entry 7.
        if (crops != null) {
            FarmState.crops = crops;
        } else {
            String[] messages = TextData.farmMessages[0];
            Notifier.getInstance().show(messages[6] + messages[code] + value + messages[7]);
        }
    }

    void showMessage(short index, String text) {
        ((Avatar) this.avatars.elementAt(index)).dialog = new Dialog(text);
    }

    void setShopItems(ShopItem[] items) {
        Shop.getInstance().items = items;
    }
}
