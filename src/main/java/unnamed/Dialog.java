/*
 * Speech bubble: a white box sized to the text plus 2 pixels of padding, drawn at x, y, and
 * finished 3 seconds after it was created.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Dialog {
    private final String text;
    private final long created = System.currentTimeMillis();
    int x, y;

    public Dialog(String text) {
        this.text = text;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void draw(Graphics g) {
        Font font = g.getFont();
        int width = font.stringWidth(this.text) + 4, height = font.getHeight() + 4;
        g.setColor(0xFFFFFF);
        g.fillRect(this.x, this.y, width, height);
        g.setColor(0);
        g.drawRect(this.x, this.y, width, height);
        g.drawString(this.text, this.x + 2, this.y + 2, Graphics.TOP | Graphics.LEFT);
    }

    public boolean isFinished() {
        // Timed from construction, not from first draw, so a bubble that is never painted still
        // expires.
        return System.currentTimeMillis() - this.created >= 3000;
    }
}
