/*
 * Square tile grid at 24 pixels per tile; tileAt gives a pixel's cell code or -1 off the map, and
 * only code 39 is walkable.
 */
package unnamed;

final class GameMap {
    static short[] cells = new short[0];

    static int tileAt(int x, int y) {
        int side = (int) Math.sqrt(cells.length);
        if (x < 0 || y < 0 || x >= side * 24 || y >= side * 24) {
            return -1;
        }
        return cells[y / 24 * side + x / 24];
    }

    static boolean isWalkable(int x, int y) {
        return tileAt(x, y) == 39;
    }
}
