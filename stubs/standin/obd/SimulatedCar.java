// Stand-in: the car behind the stand-in OBD adapter (Elm327). One engine ECU on 11-bit CAN at 500k
// (physical request 7E0, reply 7E8, functional 7DF) running a one-minute drive cycle from the moment it
// is made (15 s idle, 10 s accelerating to 100 km/h, 20 s cruising, 10 s braking, 5 s idle) while it warms
// up. Every reply is computed from that state: services 01 (current data, several PIDs per request),
// 02 (freeze frame), 03/07/0A (stored/pending/permanent codes, with the ISO 15765-4 count byte),
// 04 (clear: codes, freeze frame, MIL, readiness, warm-ups and distance since clear reset), 09 (VIN,
// calibration ID, CVN, ECU name) and the Subaru SSM2 reads A8 (bytes of the memory map below) and
// BF (ECU init: FF, 3-byte SSM ID, 5-byte ECU ID, 48 capability bytes). Anything else: 7F sid 11.
// Its bus broadcasts for the adapter's ATMA: 140 (pedal, counter, rpm & 3FFF little-endian, throttle),
// 0D1 (speed km/h x16 little-endian), 360 (oil and coolant +40 in bytes 2 and 3). A test moves the
// drive cycle on with driveTo (to stand still or to drive when it needs to).
package standin.obd;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

public final class SimulatedCar {
    record State(double t, double speed, double rpm, double throttle, double load, double maf, double map,
                 double coolant, double iat, double fuel, double volts, double stft, double timing) {}

    static final String VIN = "JF1VA1E64M9804217", CAL_ID = "A2WC510N", ECU_NAME = "ECM\0-EngineControl";
    static final int[] PIDS = {0x01, 0x03, 0x04, 0x05, 0x06, 0x07, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x10, 0x11,
        0x13, 0x14, 0x15, 0x1C, 0x1F, 0x21, 0x23, 0x2F, 0x30, 0x31, 0x33, 0x3C, 0x42, 0x43, 0x44, 0x45, 0x46,
        0x49, 0x4C, 0x4D, 0x4E, 0x51, 0x5C, 0x5E, 0x62, 0x63, 0xA6};
    private static final double[] GEAR_KMH = {8, 14, 21, 28, 35}; // km/h per 1000 rpm

    private long born = System.nanoTime();
    private final List<String> stored = new ArrayList<>(List.of("P0171", "P0420")),
            pending = new ArrayList<>(List.of("P0300")), permanent = List.of("P0420");
    private State freeze = state(28);
    private double last, odometer = 48213.4, clearedAtKm = 46370.1, milFromKm = 48001.0, clearedAt = -95 * 60;
    private int warmUps = 37;

    /** The engine speed now, rpm. */
    public double rpm() { return state(now()).rpm(); }

    double volts() { return state(now()).volts(); }

    private double now() { return (System.nanoTime() - born) / 1e9; }

    /** Runs the drive cycle on to the next moment [second] of its minute (0 stands still, 30 cruises at 100 km/h). */
    public synchronized void driveTo(double second) { born -= (long) (((second - now() % 60) % 60 + 60) % 60 * 1e9); }

    static State state(double t) {
        double c = t % 60, speed = c < 15 || c >= 55 ? 0 : c < 25 ? 10 * (c - 15) : c < 45 ? 100 + 5 * Math.sin((c - 25) / 3) : 10 * (55 - c);
        double throttle = c >= 15 && c < 25 ? 75 : c >= 25 && c < 45 ? 18 + 3 * Math.sin(t) : 0, rpm;
        if (speed < 1) rpm = 780 + 25 * Math.sin(1.3 * t);
        else {
            int g = 0;
            while (g < 4 && speed / GEAR_KMH[g + 1] * 1000 >= 1800) g++;
            rpm = Math.max(900, speed / GEAR_KMH[g] * 1000);
        }
        double load = 20 + 0.7 * throttle, coolant = 90 - 68 * Math.exp(-t / 90);
        double volts = 0.08 * Math.round((14.1 + 0.06 * Math.sin(t / 7)) / 0.08);
        return new State(t, speed, rpm, throttle, load, rpm * (0.0025 + load * 0.00012), 30 + 1.2 * load, coolant,
                24 + 4 * Math.sin(t / 40), Math.max(5, 62 - 0.002 * t), volts, 2 * Math.sin(0.7 * t),
                speed < 1 ? 12 : 28 - load / 4);
    }

    /** The ECU's reply to one request (ISO-TP payload), or null when it stays silent. */
    synchronized byte[] answer(byte[] q) {
        double t = now();
        State s = state(t);
        odometer += (state(last).speed() + s.speed()) / 2 * (t - last) / 3600;
        last = t;
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        int sid = q[0] & 0xFF;
        r.write(sid + 0x40);
        switch (sid) {
            case 0x01 -> {
                if (q.length < 2 || q.length > 7) return new byte[]{0x7F, 1, 0x13};
                for (int i = 1; i < q.length; i++) {
                    int[] v = pid(q[i] & 0xFF, s);
                    if (v != null) { r.write(q[i]); for (int b : v) r.write(b); }
                }
                if (r.size() == 1) return null;
            }
            case 0x02 -> {
                for (int i = 1; i < q.length; i += 2) {
                    int p = q[i] & 0xFF;
                    int[] v = p == 2 ? (freeze == null ? new int[]{0, 0} : dtc(stored.get(0)))
                            : freeze == null || p == 1 || p == 0x41 ? null : pid(p, freeze);
                    if (v != null) { r.write(p); r.write(i + 1 < q.length ? q[i + 1] : 0); for (int b : v) r.write(b); }
                }
                if (r.size() == 1) return null;
            }
            case 0x03, 0x07, 0x0A -> {
                List<String> codes = sid == 3 ? stored : sid == 7 ? pending : permanent;
                r.write(codes.size());
                for (String code : codes) for (int b : dtc(code)) r.write(b);
            }
            case 0x04 -> {
                stored.clear();
                pending.clear();
                freeze = null;
                warmUps = 0;
                clearedAtKm = odometer;
                milFromKm = -1;
                clearedAt = t;
            }
            case 0x09 -> {
                int p = q.length > 1 ? q[1] & 0xFF : -1;
                byte[] data = switch (p) {
                    case 0x00 -> new byte[]{0x54, 0x40, 0, 0};
                    case 0x02 -> VIN.getBytes(StandardCharsets.US_ASCII);
                    case 0x04 -> Arrays.copyOf(CAL_ID.getBytes(StandardCharsets.US_ASCII), 16);
                    case 0x06 -> {
                        CRC32 crc = new CRC32();
                        crc.update(CAL_ID.getBytes(StandardCharsets.US_ASCII));
                        long v = crc.getValue();
                        yield new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
                    }
                    case 0x0A -> Arrays.copyOf(ECU_NAME.getBytes(StandardCharsets.US_ASCII), 20);
                    default -> null;
                };
                if (data == null) return null;
                r.write(p);
                if (p != 0) r.write(1);
                r.writeBytes(data);
            }
            case 0xA8 -> {
                if (q.length < 5 || (q.length - 2) % 3 != 0) return new byte[]{0x7F, (byte) 0xA8, 0x13};
                for (int i = 2; i < q.length; i += 3)
                    r.write(ssm2(((q[i] & 0xFF) << 16) | ((q[i + 1] & 0xFF) << 8) | (q[i + 2] & 0xFF), s));
            }
            case 0xBF -> {
                r.reset();
                r.writeBytes(new byte[]{(byte) 0xFF, (byte) 0xA2, 0x10, 0x11, 0x4B, 0x12, 0x78, 0x54, 0x07});
                for (int i = 0; i < 48; i++) r.write(i < 40 ? 0xFF : 0);
            }
            default -> { return new byte[]{0x7F, q[0], 0x11}; }
        }
        return r.toByteArray();
    }

    /** Data bytes of one service 01 PID, or null when the car does not support it. */
    private int[] pid(int p, State s) {
        boolean cleared = milFromKm < 0, warm = s.coolant() > 60;
        double sinceClear = odometer - clearedAtKm;
        if (p % 0x20 == 0 && p <= 0xC0) {
            int[] map = new int[4];
            for (int q : PIDS) if (q > p && q <= p + 0x20) map[(q - p - 1) / 8] |= 0x80 >> ((q - p - 1) % 8);
            for (int q : PIDS) if (q > p + 0x20) map[3] |= 1;
            return map[0] + map[1] + map[2] + map[3] == 0 && p > 0 ? null : map;
        }
        return switch (p) {
            case 0x01 -> new int[]{(cleared ? 0 : 0x80) | stored.size(), 0x07, 0x65, cleared ? 0x65 : 0x04};
            case 0x03 -> new int[]{warm ? 2 : 1, 0};
            case 0x04 -> new int[]{pct(s.load())};
            case 0x05 -> new int[]{(int) Math.round(s.coolant()) + 40};
            case 0x06 -> new int[]{(int) Math.round(s.stft() * 1.28) + 128};
            case 0x07 -> new int[]{(int) Math.round((cleared ? 0 : 7.8) * 1.28) + 128};
            case 0x0B -> new int[]{Math.min(255, (int) Math.round(s.map()))};
            case 0x0C -> word(s.rpm() * 4);
            case 0x0D -> new int[]{(int) Math.round(s.speed())};
            case 0x0E -> new int[]{(int) Math.round(s.timing() * 2) + 128};
            case 0x0F -> new int[]{(int) Math.round(s.iat()) + 40};
            case 0x10 -> word(s.maf() * 100);
            case 0x11 -> new int[]{pct(14 + 0.86 * s.throttle())};
            case 0x13 -> new int[]{0x03};
            case 0x14 -> new int[]{(int) Math.round((0.45 + 0.4 * Math.sin(6 * s.t())) * 200), (int) Math.round(s.stft() * 1.28) + 128};
            case 0x15 -> new int[]{140, 0xFF};
            case 0x1C -> new int[]{0x01};
            case 0x1F -> word(s.t());
            case 0x21 -> word(cleared ? 0 : odometer - milFromKm);
            case 0x23 -> word(500);
            case 0x2F -> new int[]{pct(s.fuel())};
            case 0x30 -> new int[]{Math.min(255, warmUps)};
            case 0x31 -> word(sinceClear);
            case 0x33 -> new int[]{101};
            case 0x3C -> word((300 + 3 * s.coolant() + 3 * s.load() + 40) * 10);
            case 0x42 -> word(s.volts() * 1000);
            case 0x43 -> word(s.load() * 2.55);
            case 0x44 -> word(32768);
            case 0x45 -> new int[]{pct(0.86 * s.throttle())};
            case 0x46 -> new int[]{21 + 40};
            case 0x49 -> new int[]{pct(15 + 0.8 * s.throttle())};
            case 0x4C -> new int[]{pct(s.throttle())};
            case 0x4D -> word(cleared ? 0 : (odometer - milFromKm) * 1.4); // minutes, at about 43 km/h
            case 0x4E -> word((s.t() - clearedAt) / 60);
            case 0x51 -> new int[]{0x01};
            case 0x5C -> new int[]{(int) Math.round(s.coolant() - 4) + 40};
            case 0x5E -> word(s.maf() / 14.7 * 3600 / 740 * 20);
            case 0x62 -> new int[]{(int) Math.round(s.load() * 0.9) + 125};
            case 0x63 -> word(350);
            case 0xA6 -> { long v = Math.round(odometer * 10); yield new int[]{(int) (v >> 24) & 0xFF, (int) (v >> 16) & 0xFF, (int) (v >> 8) & 0xFF, (int) v & 0xFF}; }
            default -> null;
        };
    }

    /** One byte of the SSM2 memory map; addresses the car does not use read 00. */
    private static int ssm2(int a, State s) {
        int rpm = (int) Math.round(s.rpm() * 4), maf = (int) Math.round(s.maf() * 100);
        return switch (a) {
            case 0x07 -> pct(s.load());
            case 0x08 -> (int) Math.round(s.coolant()) + 40;
            case 0x09 -> (int) Math.round(s.stft() * 1.28) + 128;
            case 0x0D -> Math.min(255, (int) Math.round(s.map() * 0.145038 * 255 / 37));
            case 0x0E -> rpm >> 8 & 0xFF;
            case 0x0F -> rpm & 0xFF;
            case 0x10 -> (int) Math.round(s.speed());
            case 0x11 -> (int) Math.round(s.timing() * 2) + 128;
            case 0x12 -> (int) Math.round(s.iat()) + 40;
            case 0x13 -> maf >> 8 & 0xFF;
            case 0x14 -> maf & 0xFF;
            case 0x15 -> pct(s.throttle());
            case 0x1C -> (int) Math.round(s.volts() / 0.08);
            case 0x22 -> s.throttle() > 60 ? 125 : 128; // knock correction (x - 128) / 2 degrees: some pulled under full load
            case 0xF9 -> 16; // IAM x / 16: nothing learned
            default -> 0;
        };
    }

    /** Eight data bytes of the broadcast frame with this id now (counter: the frame's rolling count). */
    byte[] broadcast(int id, int counter) {
        State s = state(now());
        int rpm = (int) Math.round(s.rpm()) & 0x3FFF, kmh = (int) Math.round(s.speed() * 16);
        int[] b = switch (id) {
            case 0x140 -> new int[]{pct(15 + 0.8 * s.throttle()), counter & 0x0F, rpm & 0xFF, rpm >> 8, pct(s.throttle()), 0, 0, 0};
            case 0x0D1 -> new int[]{kmh & 0xFF, kmh >> 8, 0, 0, 0, 0, 0, 0};
            case 0x360 -> new int[]{0, 0, (int) Math.round(s.coolant() - 4) + 40, (int) Math.round(s.coolant()) + 40, 0, 0, 0, 0};
            default -> new int[8];
        };
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) out[i] = (byte) b[i];
        return out;
    }

    private static int pct(double v) { return (int) Math.max(0, Math.min(255, Math.round(v * 2.55))); }

    private static int[] word(double v) { int w = (int) Math.max(0, Math.min(65535, Math.round(v))); return new int[]{w >> 8, w & 0xFF}; }

    private static int[] dtc(String code) {
        int v = "PCBU".indexOf(code.charAt(0)) << 14 | Integer.parseInt(code.substring(1), 16);
        return new int[]{v >> 8, v & 0xFF};
    }
}
