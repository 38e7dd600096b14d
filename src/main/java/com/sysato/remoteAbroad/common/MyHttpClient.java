/*
 * Lazily created single instance that runs each HTTP GET on a new thread and posts the result to
 * the caller's Handler. The body of a 200 reply is sent as message 1 with the text in obj. Any
 * exception sends message -404 with no obj. The reader and the connection are closed in finally.
 */
package com.sysato.remoteAbroad.common;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyHttpClient {
    private MyHttpClient() {
    }

    private static MyHttpClient instance;

    public static MyHttpClient getInstance() {
        if (instance == null) {
            instance = new MyHttpClient();
        }
        return instance;
    }

    /**
     * Returns at once; the handler receives the result on its own looper's thread.
     */
    public void getConn(String url, Handler handler) {

        new Thread(() -> {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL httpUrl = new URL(url);
                connection = (HttpURLConnection) httpUrl.openConnection();
                connection.setRequestMethod("GET");
                // Connect and read each time out after 8000 ms. A timeout reaches the catch as an
                // exception and produces the -404 message.
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                InputStream input = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(input));
                // A status other than 200 that gets this far sends no message.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined without separators, so line breaks in the body are
                        // lost.
                        response.append(line);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = response.toString();
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                /* 请求失败 */
                Message msg = new Message();
                msg.what = -404;
                handler.sendMessage(msg);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
