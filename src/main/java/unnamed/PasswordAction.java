/*
 * Menu command that asks for a password and sends it. execute shows a masked TextBox of up to 32
 * characters. Its only command, OK, brings back the canvas and sends a packet of type -75 holding
 * the id given at construction as an int and the text as UTF.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import main.GameApp;

final class PasswordAction implements Command, CommandListener {
    private final int id;
    private final TextBox box = new TextBox("Đặt mật khẩu", "", 32, TextField.PASSWORD);

    PasswordAction(PacketHandler handler, int id) {
        this.id = id;
        this.box.addCommand(new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1));
        this.box.setCommandListener(this);
    }

    public void execute() {
        Display.getDisplay(GameApp.getInstance()).setCurrent(this.box);
    }

    public void commandAction(javax.microedition.lcdui.Command command, Displayable displayable) {
        Display.getDisplay(GameApp.getInstance()).setCurrent(GameCanvas.getInstance());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(this.id);
            out.writeUTF(this.box.getString());
            // For id 42 and "pw" the body is 4 + 2 + 2 = 8 bytes: the int, the UTF length prefix
            // and two characters.
            GameApp.getInstance().send(new Packet((byte) -75, bytes.toByteArray()));
        } catch (IOException e) {
            GameApp.getInstance().showText(e.toString());
        }
    }
}
