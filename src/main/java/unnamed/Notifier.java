/*
 * Singleton that shows notice text as an alert with no timeout, via GameApp.showText.
 */
package unnamed;

import main.GameApp;

final class Notifier {
    private static Notifier instance = new Notifier();

    static Notifier getInstance() {
        return instance;
    }

    void show(String text) {
        GameApp.getInstance().showText(text);
    }
}
