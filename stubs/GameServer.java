// Stand-in for the game's server, which can't be had: sends each typed line as one packet
// ("TYPE b5 s300 i7 uText_with_spaces fPATH") and prints each packet the client sends.
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.Arrays;

public class GameServer {
    public static void main(String[] args) throws IOException {
        Socket socket = new ServerSocket(Integer.parseInt(args[0])).accept();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        new Thread() {
            public void run() {
                try {
                    while (true) {
                        byte type = in.readByte();
                        byte[] data = new byte[in.readUnsignedShort()];
                        in.readFully(data);
                        System.out.println("client sent " + type + " " + Arrays.toString(data));
                    }
                } catch (IOException e) {
                    System.out.println("client gone: " + e);
                }
            }
        }.start();
        BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = lines.readLine()) != null;) {
            try {
                String[] fields = line.trim().split(" +");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream payload = new DataOutputStream(bytes);
                for (int i = 1; i < fields.length; i++) {
                    String v = fields[i].substring(1);
                    char kind = fields[i].charAt(0);
                    if (kind == 'b') payload.writeByte(Integer.parseInt(v));
                    else if (kind == 's') payload.writeShort(Integer.parseInt(v));
                    else if (kind == 'i') payload.writeInt(Integer.parseInt(v));
                    else if (kind == 'u') payload.writeUTF(v.replace('_', ' '));
                    else if (kind == 'f') {
                        byte[] file = Files.readAllBytes(Paths.get(v));
                        payload.writeInt(file.length);
                        payload.write(file);
                    } else throw new IOException("unknown field " + fields[i]);
                }
                out.writeByte(Byte.parseByte(fields[0]));
                out.writeShort(bytes.size());
                bytes.writeTo(out);
                out.flush();
            } catch (Exception e) {
                System.out.println("not sent: " + e);
            }
        }
    }
}
