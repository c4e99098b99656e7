/*
 * Decodes server packets by type and hands the decoded values to Session, GameApp or FarmHandler.
 * A single shared instance becomes GameApp's packet listener through install. Each case reads its
 * fields from packet.reader() in a fixed order, so that order must match how the sender wrote
 * them. Any exception while decoding is printed and dropped, which leaves that packet's effect
 * unapplied. Types with no case are ignored.
 */
package unnamed;

import java.util.Vector;
import main.GameApp;

public final class PacketHandler
implements PacketListener {
    private static PacketHandler instance = new PacketHandler();

    public static void install() {
        GameApp.getInstance().packetListener = instance;
    }

    public final void handle(Packet packet) {
        try {
            switch (packet.type) {
                case -75: {
                    int id = packet.reader().readInt();
                    // Inserts a menu entry carrying the received id at position 0 and makes the
                    // main menu the current one.
                    GameApp.getInstance().mainMenu.addItem("Đặt mật khẩu", new PasswordAction(this, id), 0);
                    GameApp.getInstance().currentMenu = GameApp.getInstance().mainMenu;
                    break;
                }
                case -74: {
                    MapObject mapObject = new MapObject();
                    mapObject.id = packet.reader().readShort();
                    // Coordinates arrive as grid bytes and are scaled by 24 to pixels, so byte 3
                    // becomes 72.
                    mapObject.x = 24 * packet.reader().readByte();
                    mapObject.y = 24 * packet.reader().readByte();
                    Session.getInstance().addMapObject(mapObject);
                    break;
                }
                case -73: {
                    short id = packet.reader().readShort();
                    // A length-prefixed block: the int gives the array size and the bytes follow;
                    // a negative length throws and ends up in the catch.
                    int length = packet.reader().readInt();
                    byte[] data = new byte[length];
                    packet.reader().read(data);
                    Session.getInstance().applyData(data, id);
                    break;
                }
                case -67: {
                    byte level = packet.reader().readByte();
                    Vector crops = null;
                    byte code = -1;
                    short value = 0;
                    // A nonzero level is followed by a counted list of crops; a zero level is
                    // followed instead by a short value and then a byte code, and the unused pair
                    // stays at its -1 and 0 defaults or the list stays null.
                    if (level != 0) {
                        crops = new Vector();
                        short count = packet.reader().readShort();
                        for (int i = 0; i < count; ++i) {
                            Crop crop = new Crop();
                            crop.id = packet.reader().readInt();
                            crop.stage = packet.reader().readByte();
                            crops.addElement(crop);
                        }
                    } else {
                        value = packet.reader().readShort();
                        code = packet.reader().readByte();
                    }
                    Session.getInstance().applyStatus(level, code, value, crops);
                    break;
                }
                case -66: {
                    MapObject mapObject = new MapObject();
                    mapObject.id = packet.reader().readShort();
                    // Unlike the other object packets, these coordinates are passed on without
                    // scaling by 24.
                    mapObject.x = packet.reader().readByte();
                    mapObject.y = packet.reader().readByte();
                    Session.getInstance().removeMapObject(mapObject);
                    break;
                }
                case -65: {
                    byte mapType = packet.reader().readByte();
                    int mapId = packet.reader().readInt();
                    short cellCount = packet.reader().readShort();
                    short[] cells = new short[cellCount];
                    for (int i = 0; i < cellCount; ++i) {
                        // Cells are sent as single bytes and widened into the short array.
                        cells[i] = packet.reader().readByte();
                    }
                    byte mapFlag = packet.reader().readByte();
                    Vector objects = new Vector();
                    short objectCount = packet.reader().readShort();
                    for (int i = 0; i < objectCount; ++i) {
                        MapObject mapObject = new MapObject();
                        mapObject.id = packet.reader().readShort();
                        mapObject.x = packet.reader().readByte() * 24;
                        mapObject.y = packet.reader().readByte() * 24;
                        mapObject.kind = packet.reader().readByte();
                        objects.addElement(mapObject);
                    }
                    // The avatar list follows the objects in the same packet, so it is read only
                    // after every object entry.
                    Vector avatars = GameApp.readAvatars(packet);
                    // Farm handling is reset before the new map is loaded.
                    FarmHandler.reset();
                    Session.getInstance().loadMap(mapType, mapId, cells, mapFlag, objects, avatars);
                    break;
                }
                case -46: {
                    short index = packet.reader().readShort();
                    String text = packet.reader().readUTF();
                    Session.getInstance().showMessage(index, text);
                    break;
                }
                case -43: {
                    short count = packet.reader().readShort();
                    ShopItem[] items = new ShopItem[count];
                    for (int i = 0; i < count; ++i) {
                        items[i] = new ShopItem();
                        items[i].name = packet.reader().readUTF();
                        items[i].price = packet.reader().readInt();
                        items[i].quantity = packet.reader().readInt();
                    }
                    Session.getInstance().setShopItems(items);
                    break;
                }
                // Types 54 and 76 both go to handleStart, and 55 and 77 both go to handleStop.
                case 54: {
                    GameApp.handleStart(packet);
                    break;
                }
                case 55: {
                    GameApp.handleStop(packet);
                    break;
                }
                case 76: {
                    GameApp.handleStart(packet);
                    break;
                }
                case 77: {
                    GameApp.handleStop(packet);
                    break;
                }
                case 51: {
                    FarmHandler.handle(packet);
                    break;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
