/*
 * Applies a crop update (an int id, then a byte stage, read in turn from the packet's cached
 * reader): a crop with that id takes the stage, otherwise a new crop is appended.
 */
package unnamed;

import java.io.IOException;

final class FarmHandler {
    static void reset() {
        FarmState.reset();
    }

    static void handle(Packet packet) throws IOException {
        int id = packet.reader().readInt();
        byte stage = packet.reader().readByte();
        for (int i = 0; i < FarmState.crops.size(); i++) {
            Crop crop = (Crop) FarmState.crops.elementAt(i);
            if (crop.id == id) {
                crop.stage = stage;
                return;
            }
        }
        Crop crop = new Crop();
        crop.id = id;
        crop.stage = stage;
        FarmState.crops.addElement(crop);
    }
}
