// Stand-in: the online VIN decoder (vPIC decodevin) over HTTP on this machine's loopback address. For
// GET <base>/<VIN>?format=json it answers vPIC's JSON (one {"Value", "Variable"} object per fact): the make
// from the VIN's maker code, the model year from its tenth character, and model and engine for the vehicle
// families it knows (the simulated car's). The app reaches it through the setting rpmlive.vpic.url = url().
// Start: java -cp target/classes standin.vpic.VpicServer [port]
package standin.vpic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VpicServer implements AutoCloseable {
    /** Maker codes (VIN characters 1-3). */
    static final Map<String, String> MAKERS = Map.of("JF1", "SUBARU", "JF2", "SUBARU", "4S3", "SUBARU", "4S4", "SUBARU");
    /** Families by maker code and VIN characters 4-5: model, displacement (L), cylinders, fuel. */
    static final Map<String, String[]> FAMILIES = Map.of("JF1VA", new String[] {"WRX", "2.0", "4", "Gasoline"});
    /** Model years by VIN character 10 (the 30-year cycle from 2010). */
    static final String YEARS = "ABCDEFGHJKLMNPRSTVWXY123456789";

    private final ServerSocket server;

    public VpicServer(int port) throws IOException {
        server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            try {
                while (true) serve(server.accept());
            } catch (IOException closed) {
                // The listener was closed.
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** The address the app's setting rpmlive.vpic.url takes. */
    public String url() { return "http://127.0.0.1:" + server.getLocalPort() + "/api/vehicles/decodevin/"; }

    static String decode(String vin) {
        Map<String, String> facts = new LinkedHashMap<>();
        String make = vin.length() == 17 ? MAKERS.get(vin.substring(0, 3)) : null;
        String[] family = make == null ? null : FAMILIES.get(vin.substring(0, 5));
        int year = make == null ? -1 : YEARS.indexOf(vin.charAt(9));
        facts.put("Make", make == null ? "" : make);
        facts.put("Model", family == null ? "" : family[0]);
        facts.put("Model Year", year < 0 ? "" : String.valueOf(2010 + year));
        facts.put("Displacement (L)", family == null ? "" : family[1]);
        facts.put("Engine Number of Cylinders", family == null ? "" : family[2]);
        facts.put("Fuel Type - Primary", family == null ? "" : family[3]);
        facts.put("Error Code", make == null ? "7" : "0");
        StringBuilder b = new StringBuilder("{\"Count\":" + facts.size() + ",\"Message\":\"Results returned successfully\",\"SearchCriteria\":\"VIN:" + vin + "\",\"Results\":[");
        facts.forEach((k, v) -> b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append("{\"Value\":\"").append(v).append("\",\"Variable\":\"").append(k).append("\"}"));
        return b.append("]}").toString();
    }

    private void serve(Socket socket) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
            String[] request = in.readLine().split(" ");
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                // Headers are read and left alone.
            }
            String path = request[1].split("\\?")[0];
            String vin = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
            byte[] body = decode(vin).getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // A broken request gets no answer.
        }
    }

    @Override
    public void close() throws IOException { server.close(); }

    public static void main(String[] args) throws Exception {
        try (VpicServer s = new VpicServer(args.length > 0 ? Integer.parseInt(args[0]) : 0)) {
            System.out.println("vPIC stand-in at " + s.url());
            Thread.currentThread().join();
        }
    }
}
