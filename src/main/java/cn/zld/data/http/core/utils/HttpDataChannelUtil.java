package cn.zld.data.http.core.utils;

/**
 * The app's distribution channel, sent to the server with every call.
 */
public class HttpDataChannelUtil {

    private static String channel;

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel() {
        return channel;
    }
}
