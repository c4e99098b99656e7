/*
 * Crop stage record; id is the map cell it is drawn on.
 */
package unnamed;

final class Crop {
    int id;
    byte stage;
}
