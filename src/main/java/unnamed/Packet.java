/*
 * Typed message body. The reader is made once and cached, so each reader() call continues where
 * the last read stopped, and handlers can read field by field.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class Packet {
    public byte type;
    public byte[] data;
    private DataInputStream reader;

    public Packet(byte type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public DataInputStream reader() {
        if (this.reader == null) {
            this.reader = new DataInputStream(new ByteArrayInputStream(this.data));
        }
        return this.reader;
    }
}
