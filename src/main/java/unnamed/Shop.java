/*
 * Holds the shop's items, replaced wholesale by Session.setShopItems; open shows one line per
 * item, with name, price and quantity separated by spaces.
 */
package unnamed;

import main.GameApp;

final class Shop {
    private static Shop instance = new Shop();
    ShopItem[] items = new ShopItem[0];

    static Shop getInstance() {
        return instance;
    }

    void open() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < this.items.length; i++) {
            text.append(this.items[i].name).append(' ').append(this.items[i].price).append(' ')
                    .append(this.items[i].quantity).append('\n');
        }
        GameApp.getInstance().showText(text.toString());
    }
}
