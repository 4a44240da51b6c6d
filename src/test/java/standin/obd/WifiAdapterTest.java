package standin.obd;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The stand-in adapter answers over TCP as the app's setup leaves it, with the simulated engine speed. */
public class WifiAdapterTest {
    @Test
    public void engineSpeedReplyDecodesToTheCarsRpm() throws Exception {
        try (WifiAdapter adapter = new WifiAdapter(0); Socket socket = new Socket("127.0.0.1", adapter.port())) {
            for (String setup : new String[]{"ATZ", "ATE0", "ATS0", "ATH1", "ATSP6"}) send(socket, setup);
            String reply = send(socket, "010C").trim();
            // "7E8" header, PCI 04, 41 0C, then A B: rpm = (256 A + B) / 4.
            assertEquals("7E804410C", reply.substring(0, 9));
            assertEquals(adapter.car.rpm(), Integer.parseInt(reply.substring(9, 13), 16) / 4.0, 30);
        }
    }

    private static String send(Socket socket, String command) throws Exception {
        socket.getOutputStream().write((command + "\r").getBytes(StandardCharsets.US_ASCII));
        InputStream in = socket.getInputStream();
        StringBuilder reply = new StringBuilder();
        for (int c = in.read(); c != '>'; c = in.read()) reply.append((char) c);
        return reply.toString();
    }
}
