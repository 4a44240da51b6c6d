// Stand-in: the ELM327-style OBD adapter, as bytes in and bytes out, so any link (the TCP listener
// WifiAdapter here; RFCOMM, GATT and USB stand-ins later) can carry it. It answers what the app sends:
// AT commands (Z, WS, D, E, L, S, H, CAF, R, AT, SP/TP, SH, CRA, AR, CF, CM, ST, FCSH, PC, I, @1, RV, DP,
// DPN, MA), "?" to ST/VT commands (it is no STN or OBDLink chip), and hex requests, which go to the
// SimulatedCar as ISO-TP on CAN 11/500 (protocol 6; on others the car is silent). Replies come back as
// an ELM prints them: lines ended by CR (CR LF with ATL1), a blank line, then the '>' prompt; with ATH1
// each frame as "7E8 04 41 0C 1A F8 00 00 00" (ATS0: "7E804410C1AF8000000"), all 8 data bytes; with ATH0
// the data alone, or the "014" / "0: ..." form for multi-frame replies. ATMA prints the car's broadcast
// frames (through poll()) until any byte arrives, then "STOPPED".
package standin.obd;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Elm327 {
    private static final String ID = "ELM327 v1.5";
    private static final String[] PROTOCOLS = {"AUTO", "SAE J1850 PWM", "SAE J1850 VPW", "ISO 9141-2",
        "ISO 14230-4 (KWP 5BAUD)", "ISO 14230-4 (KWP FAST)", "ISO 15765-4 (CAN 11/500)", "ISO 15765-4 (CAN 29/500)",
        "ISO 15765-4 (CAN 11/250)", "ISO 15765-4 (CAN 29/250)", "SAE J1939 (CAN 29/250)", "USER1 (CAN 11/125)",
        "USER2 (CAN 11/50)"};
    private static final int[] BROADCASTS = {0x140, 0x0D1, 0x360};

    private final SimulatedCar car;
    private final StringBuilder line = new StringBuilder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private boolean echo, linefeeds, spaces, headers, caf, responses, monitoring;
    private int protocol, found, header, filter, mask, counter;
    private long monitorAt;

    public Elm327(SimulatedCar car) {
        this.car = car;
        defaults();
    }

    /** Takes bytes from the app and gives back what the adapter sends in answer. */
    public synchronized byte[] feed(byte[] in, int length) {
        for (int i = 0; i < length; i++) {
            char c = (char) (in[i] & 0xFF);
            if (monitoring) {
                monitoring = false;
                print("STOPPED");
                prompt();
            } else if (c == '\r') {
                run(line.toString());
                line.setLength(0);
            } else if (c >= ' ') line.append(c);
        }
        return take();
    }

    /** What the adapter prints on its own since the last call: bus frames while ATMA runs, else nothing. */
    public synchronized byte[] poll() {
        long now = System.nanoTime() / 1_000_000;
        // One round of broadcasts every 50 ms, at most a second's worth at a time.
        for (monitorAt = Math.max(monitorAt, now - 1000); monitoring && monitorAt + 50 <= now; monitorAt += 50) {
            counter++;
            for (int id : BROADCASTS) {
                if (filter >= 0 && (id & mask) != (filter & mask)) continue;
                byte[] data = car.broadcast(id, counter);
                print((headers ? String.format("%03X", id) + (spaces ? " " : "") : "") + hex(data, 0, 8));
            }
        }
        return take();
    }

    private void defaults() {
        echo = spaces = caf = responses = true;
        linefeeds = headers = monitoring = false;
        protocol = found = 0;
        header = 0x7DF;
        filter = -1;
        mask = 0x7FF;
    }

    private void run(String typed) {
        String c = typed.replace(" ", "").toUpperCase();
        if (echo) print(typed);
        if (c.startsWith("AT")) at(c.substring(2));
        else if (c.startsWith("ST") || c.startsWith("VT")) print("?");
        else if (!c.isEmpty()) request(c);
        if (!monitoring) prompt();
    }

    private void at(String a) {
        String reply = "OK";
        switch (a) {
            case "Z", "WS" -> { defaults(); print(""); reply = ID; }
            case "D" -> defaults();
            case "I" -> reply = ID;
            case "@1" -> reply = "OBDII to RS232 Interpreter";
            case "RV" -> reply = String.format("%.1fV", car.volts());
            case "DP" -> reply = protocol == 0 ? (found == 0 ? "AUTO" : "AUTO, " + PROTOCOLS[found]) : PROTOCOLS[protocol];
            case "DPN" -> reply = (protocol == 0 ? "A" : "") + Integer.toHexString(protocol == 0 ? found : protocol).toUpperCase();
            case "MA" -> { monitoring = true; monitorAt = System.nanoTime() / 1_000_000; return; }
            case "E0", "E1" -> echo = a.endsWith("1");
            case "L0", "L1" -> linefeeds = a.endsWith("1");
            case "S0", "S1" -> spaces = a.endsWith("1");
            case "H0", "H1" -> headers = a.endsWith("1");
            case "CAF0", "CAF1" -> caf = a.endsWith("1");
            case "R0", "R1" -> responses = a.endsWith("1");
            case "AR", "CRA" -> filter = -1;
            case "AT0", "AT1", "AT2", "PC" -> { }
            default -> {
                String arg = a.replaceFirst("^(SPA|SP|TPA|TP|SH|CRA|CF|CM|ST|FCSH)", "");
                int v = arg.length() == a.length() || arg.isEmpty() || !arg.matches("[0-9A-F]+") ? -1 : Integer.parseInt(arg, 16);
                String cmd = a.substring(0, a.length() - arg.length());
                if (v < 0 || cmd.matches("SPA?|TPA?") && v > 12) reply = "?";
                else if (cmd.startsWith("SP") || cmd.startsWith("TP")) { protocol = cmd.endsWith("A") ? 0 : v; found = 0; }
                else if (cmd.equals("SH")) header = v;
                else if (cmd.equals("CRA")) { filter = v; mask = 0x7FF; }
                else if (cmd.equals("CF")) filter = v;
                else if (cmd.equals("CM")) mask = v;
            }
        }
        print(reply);
    }

    private void request(String c) {
        if (c.length() % 2 != 0 || !c.matches("[0-9A-F]+")) { print("?"); return; }
        byte[] q = new byte[c.length() / 2];
        for (int i = 0; i < q.length; i++) q[i] = (byte) Integer.parseInt(c.substring(2 * i, 2 * i + 2), 16);
        if (caf && q.length > 7 || q.length > 8) { print("?"); return; }
        // Without auto-formatting the app's bytes are the frame; a leading length byte is the PCI.
        if (!caf && q.length > 1 && q[0] == q.length - 1) q = Arrays.copyOfRange(q, 1, q.length);
        if (protocol == 0 && found == 0) { print("SEARCHING..."); found = 6; }
        byte[] reply = (protocol == 0 ? found : protocol) == 6 && (header == 0x7DF || header == 0x7E0)
                && (filter < 0 || (0x7E8 & mask) == (filter & mask)) ? car.answer(q) : null;
        if (reply == null) { print("NO DATA"); return; }
        if (!responses) return;
        List<byte[]> frames = new ArrayList<>();
        if (reply.length <= 7) frames.add(frame(reply.length, reply, 0, reply.length));
        else {
            frames.add(frame(0x10 | reply.length >> 8, reply, 0, 6, reply.length & 0xFF));
            for (int at = 6, n = 1; at < reply.length; at += 7, n++)
                frames.add(frame(0x20 | n & 0x0F, reply, at, Math.min(at + 7, reply.length)));
        }
        if (headers || !caf) {
            for (byte[] f : frames) print((headers ? "7E8" + (spaces ? " " : "") : "") + hex(f, 0, 8));
        } else if (frames.size() == 1) print(hex(reply, 0, reply.length));
        else {
            print(String.format("%03X", reply.length));
            for (int n = 0, at = 0; at < reply.length; n++) {
                int end = Math.min(at + (n == 0 ? 6 : 7), reply.length);
                print(Integer.toHexString(n & 0xF).toUpperCase() + ":" + (spaces ? " " : "") + hex(reply, at, end));
                at = end;
            }
        }
    }

    /** One CAN frame: the PCI byte(s), then data[from..to), padded with 00 to 8 bytes. */
    private static byte[] frame(int pci, byte[] data, int from, int to, int... more) {
        byte[] f = new byte[8];
        f[0] = (byte) pci;
        int i = 1;
        for (int m : more) f[i++] = (byte) m;
        System.arraycopy(data, from, f, i, to - from);
        return f;
    }

    private String hex(byte[] b, int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) s.append(i > from && spaces ? " " : "").append(String.format("%02X", b[i] & 0xFF));
        return s.toString();
    }

    private void print(String text) { out.writeBytes((text + (linefeeds ? "\r\n" : "\r")).getBytes(StandardCharsets.US_ASCII)); }

    private void prompt() {
        print("");
        out.write('>');
    }

    private byte[] take() {
        byte[] b = out.toByteArray();
        out.reset();
        return b;
    }
}
