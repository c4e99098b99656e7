/*
 * One shop entry that Shop.open prints as name, price, quantity.
 */
package unnamed;

final class ShopItem {
    String name;
    int price;
    int quantity;
}
