// Stand-in: a Wi-Fi OBD adapter, i.e. the Elm327 stand-in served over TCP on this machine's loopback
// address (port 35000 by default, 0 for any free port), one adapter per connection and one SimulatedCar
// behind all of them. Start: java -cp target/classes standin.obd.WifiAdapter [port]
package standin.obd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public final class WifiAdapter implements AutoCloseable {
    public final SimulatedCar car = new SimulatedCar();
    /** Set by a test: the next request that starts with it cuts the link (the connection is closed unanswered). */
    public volatile String cutAt;
    private final ServerSocket server;

    public WifiAdapter(int port) throws IOException {
        server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        daemon(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    daemon(() -> serve(s));
                }
            } catch (IOException closed) {
                // The listener was closed.
            }
        });
    }

    public int port() { return server.getLocalPort(); }

    private void serve(Socket socket) {
        Elm327 adapter = new Elm327(car);
        try (socket) {
            socket.setSoTimeout(20);
            socket.setTcpNoDelay(true);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buf = new byte[512];
            while (true) {
                byte[] reply;
                try {
                    int n = in.read(buf);
                    if (n < 0) return;
                    String cut = cutAt;
                    if (cut != null && new String(buf, 0, n, StandardCharsets.US_ASCII).startsWith(cut)) { cutAt = null; return; }
                    reply = adapter.feed(buf, n);
                } catch (SocketTimeoutException idle) {
                    reply = adapter.poll();
                }
                out.write(reply);
                out.flush();
            }
        } catch (IOException gone) {
            // The app closed the link.
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "obd-stand-in");
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void close() throws IOException { server.close(); }

    public static void main(String[] args) throws Exception {
        WifiAdapter adapter = new WifiAdapter(args.length > 0 ? Integer.parseInt(args[0]) : 35000);
        System.out.println("stand-in OBD adapter listening on 127.0.0.1:" + adapter.port());
        Thread.currentThread().join();
    }
}
