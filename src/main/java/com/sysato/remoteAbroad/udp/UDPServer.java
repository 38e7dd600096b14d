package com.sysato.remoteAbroad.udp;

import android.os.Handler;
import android.os.Looper;

import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.util.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local-network link to the device: sends command frames as UDP datagrams and hands every reply
 * frame, as OriginalData, to the one registered listener on the main thread. The device's address
 * and port come from the system properties "remoteAbroad.udp.host" (default 127.0.0.1) and
 * "remoteAbroad.udp.port" (default 9000).
 */
public class UDPServer {

    public interface OriginalDataListener {
        void originalData(OriginalData data);
    }

    private static UDPServer instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "udp-send");
        t.setDaemon(true);
        return t;
    });
    private DatagramSocket socket;
    private OriginalDataListener listener;
    private String serialNumber;
    private volatile int model = -1;

    public static synchronized UDPServer getInstance() {
        if (instance == null) {
            instance = new UDPServer();
        }
        return instance;
    }

    /**
     * Opens the socket and its receive loop once, then asks the device for its info (00/04); the
     * reply's body byte 1 is the device model.
     */
    public synchronized void start() {
        if (socket == null || socket.isClosed()) {
            try {
                socket = new DatagramSocket();
            } catch (IOException e) {
                Utils.E("udp: " + e);
                return;
            }
            DatagramSocket s = socket;
            Thread receiver = new Thread(() -> receive(s), "udp-receive");
            receiver.setDaemon(true);
            receiver.start();
        }
        btEncrypt(Utils.sendData("00", "04", 0));
    }

    /**
     * Sends one frame (hex text) to the device.
     */
    public void btEncrypt(String hex) {
        if (socket == null) start();
        DatagramSocket s = socket;
        if (s == null) return;
        byte[] frame = new OriginalData().toByteArray(hex);
        sender.execute(() -> {
            try {
                InetAddress host = InetAddress.getByName(System.getProperty("remoteAbroad.udp.host", "127.0.0.1"));
                int port = Integer.parseInt(System.getProperty("remoteAbroad.udp.port", "9000"));
                s.send(new DatagramPacket(frame, frame.length, host, port));
            } catch (IOException e) {
                Utils.E("udp send: " + e);
            }
        });
    }

    private void receive(DatagramSocket s) {
        byte[] buffer = new byte[2048];
        while (!s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                return;
            }
            if (packet.getLength() < 8) continue;
            byte[] bytes = new byte[packet.getLength()];
            System.arraycopy(packet.getData(), packet.getOffset(), bytes, 0, bytes.length);
            OriginalData data = new OriginalData(Utils.bytesToHexFun2(bytes));
            byte[] head = data.getHeadBytes();
            byte[] body = data.getBodyBytes();
            if (head[5] == 0x50 && head[7] == 0x04 && body.length > 1 && body[0] == 0) {
                model = body[1];
            }
            mainHandler.post(() -> {
                if (listener != null) listener.originalData(data);
            });
        }
    }

    public void setOriginalData(OriginalDataListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener if it is owner and returns it, else leaves it and returns null.
     */
    public OriginalDataListener release(Object owner) {
        if (listener != owner) {
            return null;
        }
        OriginalDataListener released = listener;
        listener = null;
        return released;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
