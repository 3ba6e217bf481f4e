/*
 * Discards every message, because log's body is empty.
 */
package aili.we.zal.engthchar.app.util;

public class AppLog {

    // 不输出任何日志
    public static void log(String text) {
    }
}
