/*
 * Map object: id keys its image in Session; x, y are pixels.
 */
package unnamed;

final class MapObject {
    short id;
    int x, y;
    byte kind;
}
