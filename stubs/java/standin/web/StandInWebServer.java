// Stand-in for the maker's web servers (app-update manifest and download, device QR code lists): serves stubs/resources/web on 127.0.0.1.
package standin.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A GET for http(s)://host/path answers the class-path file web/host/path, else 404. The JVM's proxy
 * settings point the app's hosts here, so the URLs in the code stay: http.proxyHost/Port at the HTTP
 * server (it takes the absolute URL a proxy gets), https.proxyHost/Port at a CONNECT tunnel to the HTTPS
 * server, whose self-signed certificate (web/standin-web.p12, for updates.example and files.example) the
 * JVM's default HTTPS socket factory is set to trust.
 */
public final class StandInWebServer {

    private static final String ROOT = "web/";
    private static final String KEYSTORE = ROOT + "standin-web.p12";
    private static final char[] PASSWORD = "standin".toCharArray();
    private static final String LOOPBACK = "127.0.0.1";

    private static HttpServer http;
    private static HttpsServer https;
    private static ServerSocket tunnel;

    private StandInWebServer() {
    }

    /** Starts the servers on free loopback ports and points the JVM's proxy and trust settings at them. */
    public static synchronized void start() throws Exception {
        stop();
        InetSocketAddress any = new InetSocketAddress(InetAddress.getByName(LOOPBACK), 0);
        http = HttpServer.create(any, 0);
        http.createContext("/", StandInWebServer::serve);
        http.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = resource(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        https = HttpsServer.create(any, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        https.createContext("/", StandInWebServer::serve);
        https.start();

        tunnel = new ServerSocket(0, 50, InetAddress.getByName(LOOPBACK));
        ServerSocket accepting = tunnel;
        int target = https.getAddress().getPort();
        Thread thread = new Thread(() -> accept(accepting, target), "web-stand-in-tunnel");
        thread.setDaemon(true);
        thread.start();

        // HTTPS connections trust the stand-in's certificate (set on the default socket factory, which
        // the JVM reads once, unlike javax.net.ssl.trustStore).
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        System.setProperty("http.proxyHost", LOOPBACK);
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("https.proxyHost", LOOPBACK);
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
    }

    /** Stops serving; the settings keep pointing at this machine, where nothing answers any more. */
    public static synchronized void stop() throws IOException {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            tunnel.close();
            http = null;
            https = null;
            tunnel = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        byte[] body = null;
        if (host != null && !uri.getPath().contains("..")) {
            try (InputStream in = resource(ROOT + host + uri.getPath())) {
                body = read(in);
            } catch (IOException e) {
                body = null;
            }
        }
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers each CONNECT with 200 and then carries the bytes both ways to the HTTPS server. */
    private static void accept(ServerSocket server, int target) {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread thread = new Thread(() -> connect(client, target), "web-stand-in-connect");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void connect(Socket client, int target) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String request = head(in);
            if (!request.startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket server = new Socket(LOOPBACK, target)) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                c.getOutputStream().flush();
                Thread back = new Thread(() -> pipe(server, c), "web-stand-in-pipe");
                back.setDaemon(true);
                back.start();
                pipe(c, server);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // The client went away.
        }
    }

    /** The request line and headers, up to the empty line. */
    private static String head(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            text.append((char) b);
            if (text.length() >= 4 && text.substring(text.length() - 4).equals("\r\n\r\n")) {
                break;
            }
        }
        return text.toString();
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // One side closed.
        }
    }

    private static InputStream resource(String name) throws IOException {
        ClassLoader loader = StandInWebServer.class.getClassLoader();
        InputStream in = loader != null ? loader.getResourceAsStream(name) : null;
        if (in == null) {
            throw new IOException(name + " not on the class path");
        }
        return in;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
