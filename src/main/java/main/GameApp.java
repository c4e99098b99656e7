/*
 * Runs the MIDlet that shows the game canvas and keeps one socket connection to the server.
 * startApp puts the canvas on screen, calls PacketHandler.install and then starts a thread that
 * reads framed packets forever and hands each to packetListener. send writes frames in the same
 * format on the output stream that thread opened. The static helpers decode packet bodies into
 * avatars and activity states, indexing the shared Session avatar list.
 */
package main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import unnamed.Avatar;
import unnamed.GameCanvas;
import unnamed.Menu;
import unnamed.Packet;
import unnamed.PacketHandler;
import unnamed.PacketListener;
import unnamed.Session;

public class GameApp extends MIDlet implements Runnable {
    private static GameApp instance;
    public PacketListener packetListener;
    public Menu mainMenu = new Menu(new Vector(), 0);
    public Menu currentMenu;
    private DataOutputStream out;

    public GameApp() {
        instance = this;
    }

    public static GameApp getInstance() {
        return instance;
    }

    protected void startApp() {
        Display.getDisplay(this).setCurrent(GameCanvas.getInstance());
        // Called before the reader thread starts, because run dereferences packetListener for the
        // first packet without a null check.
        PacketHandler.install();
        new Thread(this).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void run() {
        try {
            StreamConnection connection = (StreamConnection) Connector.open(getAppProperty("Server"));
            this.out = connection.openDataOutputStream();
            DataInputStream in = connection.openDataInputStream();
            while (true) {
                byte type = in.readByte();
                // A frame is one type byte, an unsigned 16-bit body length, then the body;
                // readFully blocks until the whole body has arrived.
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                this.packetListener.handle(new Packet(type, data));
            }
        } catch (IOException e) {
            // Any I/O failure, including the server closing the socket, ends the loop for good and
            // is shown as an alert.
            showText(e.toString());
        }
    }

    /**
     * Synchronized so two threads sending at once cannot interleave the bytes of their frames.
     */
    public synchronized void send(Packet packet) throws IOException {
        this.out.writeByte(packet.type);
        this.out.writeShort(packet.data.length);
        this.out.write(packet.data);
        this.out.flush();
    }

    public void showText(String text) {
        Alert alert = new Alert(null, text, null, null);
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(this).setCurrent(alert, GameCanvas.getInstance());
    }

    public static Vector readAvatars(Packet packet) throws IOException {
        Vector avatars = new Vector();
        DataInputStream in = packet.reader();
        for (int i = in.readShort(); i > 0; i--) {
            Avatar avatar = new Avatar();
            avatar.name = in.readUTF();
            avatar.coins = in.readInt();
            // Tile coordinates become pixels at 24 per tile, so bytes 2, 2 target pixel 48, 48.
            avatar.setTarget(in.readByte() * 24, in.readByte() * 24);
            avatars.addElement(avatar);
        }
        return avatars;
    }

    public static void handleStart(Packet packet) throws IOException {
        // The left side is evaluated first, so avatarAt reads the index short before the state
        // byte comes from the same cached reader.
        avatarAt(packet).state = packet.reader().readByte();
    }

    public static void handleStop(Packet packet) throws IOException {
        avatarAt(packet).state = 0;
    }

    private static Avatar avatarAt(Packet packet) throws IOException {
        return (Avatar) Session.getInstance().avatars.elementAt(packet.reader().readShort());
    }
}
