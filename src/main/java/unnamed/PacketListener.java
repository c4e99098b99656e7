/*
 * Gets each packet GameApp's reader thread decodes, on that thread.
 */
package unnamed;

public interface PacketListener {
    void handle(Packet packet);
}
