// Stand-in for a device on the local network: answers UDP command frames on 127.0.0.1 by the cloud device stand-in's rules.
package com.aliyun.iot.aep.sdk.apiclient;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Locale;

/**
 * Each datagram is one request frame; the reply is what {@link StandInCloud#answer} gives for the
 * seed's device on the local network (its record holds the device-info reply 00/04 with its model
 * byte), sent back to the sender.
 */
public final class StandInUdpDevice {

    /** The seed device that sits on the local network. */
    public static final String IOT_ID = "iotDDP40001";

    private static DatagramSocket socket;

    private StandInUdpDevice() {
    }

    /** Listens on 127.0.0.1 at this port (0: any free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        DatagramSocket s = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        socket = s;
        Thread thread = new Thread(() -> serve(s), "udp-device-stand-in");
        thread.setDaemon(true);
        thread.start();
        return s.getLocalPort();
    }

    public static synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private static void serve(DatagramSocket s) {
        byte[] buffer = new byte[2048];
        while (!s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                s.receive(packet);
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < packet.getLength(); i++) {
                    hex.append(String.format(Locale.ROOT, "%02x", packet.getData()[packet.getOffset() + i] & 0xff));
                }
                String reply = StandInCloud.answer(IOT_ID, hex.toString());
                if (reply == null) {
                    continue;
                }
                byte[] frame = new byte[reply.length() / 2];
                for (int i = 0; i < frame.length; i++) {
                    frame[i] = (byte) Integer.parseInt(reply.substring(2 * i, 2 * i + 2), 16);
                }
                s.send(new DatagramPacket(frame, frame.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }
}
