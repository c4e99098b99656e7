/*
 * Starts the MIDlet headless in MicroEmulator, acts as its server on a local socket, and drives it
 * through packets and key presses. start loads a 3 x 3 map with two avatars. send frames a body
 * the way the client reads it, and keys calls keyPressed directly. All tests share this one
 * client, so state set in one test carries into the others.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.Vector;
import javax.microedition.lcdui.*;
import main.GameApp;
import org.junit.*;

public class GameTest {
    static DataOutputStream out;
    static DataInputStream in;
    static GameApp app;

    @BeforeClass
    public static void start() throws Exception {
        ServerSocket server = new ServerSocket(19129);
        // The client connects to the JAD's Server property, so accept only returns if that URL
        // reaches this port.
        org.microemu.app.Headless.main(new String[] {
            "--appclassloader", "system", "main.GameApp", "--propertiesjad", "program.jad"});
        Socket socket = server.accept();
        out = new DataOutputStream(socket.getOutputStream());
        in = new DataInputStream(socket.getInputStream());
        // The start packet below ends in the layout readAvatars reads: a short count, then per
        // avatar a UTF name, an int of coins and byte tile x and y.
        app = GameApp.getInstance();
        // 3 x 3, wall at (2, 1), an object of id 3; "An" at (1, 1), "Binh" at (2, 2)
        send(-65, new byte[] {0, 0, 0, 0, 1, 0, 9, 39, 39, 39, 39, 39, 0, 39, 39, 39, 0, 0, 1, 0, 3, 0, 2, 1},
                s(2), "An", 500, b(1), b(1), "Binh", 20, b(2), b(2));
    }

    static Byte b(int v) {
        return new Byte((byte) v);
    }

    static Short s(int v) {
        return new Short((short) v);
    }

    /**
     * The boxed type of each field picks its encoding: Byte one byte, Short two, Integer four,
     * String UTF, anything else raw bytes. The 300 ms sleep gives the client's reader thread time
     * to apply it.
     */
    static void send(int type, Object... fields) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (int i = 0; i < fields.length; i++) {
            Object f = fields[i];
            if (f instanceof Byte) data.writeByte(((Byte) f).intValue());
            else if (f instanceof Short) data.writeShort(((Short) f).intValue());
            else if (f instanceof Integer) data.writeInt(((Integer) f).intValue());
            else if (f instanceof String) data.writeUTF((String) f);
            else data.write((byte[]) f);
        }
        out.writeByte(type);
        out.writeShort(bytes.size());
        bytes.writeTo(out);
        Thread.sleep(300);
    }

    /**
     * Each 400 ms pause lets a timer-driven slide finish, since keyPressed ignores arrows while
     * the player is still moving.
     */
    static void keys(int... codes) throws Exception {
        for (int i = 0; i < codes.length; i++) {
            GameCanvas.getInstance().keyPressed(codes[i]);
            Thread.sleep(400);
        }
    }

    static String shown() {
        return ((Alert) Display.getDisplay(app).getCurrent()).getString();
    }

    static Avatar avatar(int i) {
        return (Avatar) Session.getInstance().avatars.elementAt(i);
    }

    @Test
    public void walksSlidesAndIsBlocked() throws Exception {
        Avatar p = avatar(0);
        // From tile (1, 1), next to the wall at (2, 1), the assertions expect -1 to end at y 0 and
        // then -3 at x 0.
        keys(-4, -1);
        assertEquals(0, p.y);
        keys(-3);
        assertEquals(0, p.x);
    }

    @Test
    public void mapObjectsAndImages() throws Exception {
        Vector objects = Session.getInstance().objects;
        send(-74, s(7), b(1), b(0));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", png);
        // The image body is the object id, an int byte count and the PNG bytes; a width of 4 shows
        // it was decoded and stored under id 7.
        send(-73, s(7), png.size(), png.toByteArray());
        assertEquals(4, ((Image) Session.getInstance().images.get(new Integer(7))).getWidth());
        // Element 1, because the start map already has one object; tile x 1 becomes pixel 24.
        assertEquals(24, ((MapObject) objects.elementAt(1)).x);
        send(-66, s(7), b(0), b(0));
        assertEquals(1, objects.size());
    }

    @Test
    public void farmCropsAndNotice() throws Exception {
        send(-67, b(1), s(2), 4, b(1), 5, b(2));
        send(51, 4, b(3));
        send(51, 8, b(1));
        // Crops 4 and 5 come from the first packet; type 51 with id 4 updates it in place, and id
        // 8 is appended, giving 3.
        assertEquals(3, ((Crop) FarmState.crops.elementAt(0)).stage);
        assertEquals(3, FarmState.crops.size());
        send(-67, b(0), s(12), b(5));
        assertEquals("Bạn đã thu hoạch 12 cây!", shown());
    }

    @Test
    public void bubbleFollowsAndExpires() throws Exception {
        send(-46, s(1), "Chào");
        avatar(1).x = 30;
        Thread.sleep(200);
        // After a few ticks the bubble is expected to have followed x 30. After 3 s more,
        // Dialog.isFinished holds and it is expected gone.
        assertEquals(30, avatar(1).dialog.x);
        Thread.sleep(3000);
        assertNull(avatar(1).dialog);
    }

    @Test
    public void activitiesStopWalking() throws Exception {
        int x = avatar(0).x + avatar(0).y;
        send(54, s(0), b(2));
        keys(-1, -2, -3, -4);
        assertEquals(x, avatar(0).x + avatar(0).y);
        send(55, s(0));
        send(76, s(1), b(4));
        assertEquals(0, avatar(0).state);
        assertEquals(4, avatar(1).state);
        send(77, s(1));
        assertEquals(0, avatar(1).state);
    }

    @Test
    public void menuGroups() throws Exception {
        // Character literals work as key codes because KEY_NUM0 to KEY_NUM4 are the character
        // codes of '0' to '4'.
        keys('0', -2, -5);
        assertEquals("banca", shown());
        keys('1', -2, -5);
        assertTrue(shown().startsWith("Bây giờ là: "));
        keys('1', -2, -2, -5);
        assertSame(app.mainMenu, app.currentMenu);
        // Shop body: a short count, then per item a UTF name, an int price and an int quantity,
        // which the later check expects as "Cá 10 3\n".
        send(-43, s(1), "Cá", 10, 3);
        keys('1', -2, -2, -2, -2, -5);
        assertEquals("Bạn đã đăng xuất!", shown());
        Displayable logout = Display.getDisplay(app).getCurrent();
        keys('1', -2, -2, -2, -5);
        assertSame(logout, Display.getDisplay(app).getCurrent());
        keys(-2, -2, -5);
        assertEquals("Cá 10 3\n", shown());
        keys('3');
        // The expected text is Labels entries 6 and 7 around avatar 0's name and coins from the
        // start packet.
        assertEquals("Nhân vật: An\nXu: 500", shown());
        keys('4', '4');
        assertEquals(0, FarmState.crops.size());
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        // Pressing '4' twice yet expecting one command fits Toolbar.add, which skips an id it
        // already holds.
        assertEquals(1, ((Vector) commands.invoke(GameCanvas.getInstance())).size());
    }

    @Test
    public void passwordGoesToServer() throws Exception {
        send(-75, 42);
        // A -75 body holding int 42 is expected to put a password item first in the main menu and
        // open that menu.
        assertSame(app.mainMenu, app.currentMenu);
        keys(-5);
        TextBox box = (TextBox) Display.getDisplay(app).getCurrent();
        // commandAction is called directly, which sends the packet as OK would; the reads below
        // then check the frame field by field.
        box.setString("pw");
        ((PasswordAction) ((MenuItem) app.mainMenu.items.elementAt(0)).command).commandAction(null, box);
        assertEquals(-75, in.readByte());
        assertEquals(8, in.readShort());
        assertEquals(42, in.readInt());
        assertEquals("pw", in.readUTF());
    }
}
