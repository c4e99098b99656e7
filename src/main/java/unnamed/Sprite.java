/*
 * Pixel position that GameCanvas centres the view on for the player.
 */
package unnamed;

public class Sprite {
    public int x, y;
    public byte moveMode;
}
