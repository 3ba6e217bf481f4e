/*
 * Holds mutable static endpoints and timeouts read by FortuneRequest. The trailing slash of
 * baseUrl and fortunePath's lack of a leading one join to form paths such as api/fortune/dreams.
 */
package aili.we.zal.engthchar.xa.maindata.network;

public class ApiConfig {

    public static int timeout = 5372;
    public static int connectTimeout = 7734;

    public static String baseUrl = "http://api.example/";

    public static String fortunePath = "api/fortune";

    public static String fortuneShowPath = "/fortune";

    public static String baziPath = "/bazi";

    public static String dreamsPath = "/dreams";

    public static String testNamePath = "/testname";

    public static String jieqiUrl = "https://api.jisuapi.com/jieqi/query";
}
