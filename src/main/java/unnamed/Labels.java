/*
 * Static label strings plus an index field, shared within the package.
 */
package unnamed;

final class Labels {
    static int labelId;
    static String[] labels = { "", "", "", "", "", "", "Nhân vật: ", "\nXu: " };
}
