// Stand-in for the fortune API (ApiConfig.baseUrl) and the solar-term API (ApiConfig.jieqiUrl),
// which can't be reached here. A JDK HttpServer on 127.0.0.1 answers every request the app sends,
// each answer worked out from the request (dates through the lunar library), in the JSON shapes
// of the app's beans and with the text markers the screens cut at.
package aili.we.zal.engthchar.stubs;

import aili.we.zal.engthchar.xa.maindata.network.ApiConfig;

import com.google.gson.Gson;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FortuneApiServer {

    /** result.state of every answer; a test may set another value to see the failure paths. */
    public static volatile int state = 200;
    /** When a test sets it, every answer is a 200 with an empty body. */
    public static volatile boolean emptyBody;

    private static HttpServer server;
    private static String baseUrl;
    private static final Gson gson = new Gson();

    private static final String WUXING = "金木水火土";
    /** The element that generates each of WUXING's: earth makes metal, water makes wood, ... */
    private static final String WUXING_MOTHER = "土水金木火";
    private static final String[] WEALTH = {"正财稳健，量入为出可积小成", "偏财有机缘，见好就收", "财来财去，忌冲动消费",
            "合作生财，与人分利反得其利", "守成为上，不宜大额投资"};
    private static final String[] CAREER = {"贵人相助，事情推进顺利", "宜稳扎稳打，按部就班", "易有口舌，说话留三分",
            "灵感不断，适合提出新方案", "事务繁杂，先做最要紧的一件"};
    private static final String[] EMOTION = {"桃花渐旺，单身者宜多参加聚会", "与伴侣沟通顺畅，感情升温", "情绪起伏，少翻旧账",
            "平淡是真，一起做顿饭即是浪漫", "旧友联络，可叙旧情"};
    private static final String[] HEALTH = {"注意呼吸道，早晚添衣", "肝气偏旺，少熬夜", "肾水宜养，多喝温水",
            "心火偏盛，宜静心少躁", "脾胃偏弱，饮食清淡"};
    private static final String[] PERIOD = {"运势平稳，稳中求进", "贵人运佳，宜主动争取", "财运起伏，守住积蓄",
            "事业有突破，辛苦有回报", "感情顺遂，家宅和睦", "宜修身养性，少管闲事"};
    private static final String[] DREAM_TYPES = {"人物", "动物", "植物", "动作", "物品", "建筑", "自然", "鬼神", "生活", "身体", "其他"};
    /** type_id of each category, in the order AsyncDataLoader fills them. */
    private static final int[] DREAM_TYPE_IDS = {10, 5, 4, 9, 7, 2, 1, 3, 8, 6, 0};
    private static final String[][] DREAM_TITLES = {{"老师", "婴儿"}, {"蛇", "鱼"}, {"桃花", "竹子"}, {"飞翔", "奔跑"},
            {"钥匙", "镜子"}, {"桥", "房子"}, {"下雨", "彩虹"}, {"神仙", "佛像"}, {"结婚", "考试"}, {"牙齿", "头发"},
            {"数字", "颜色"}};
    private static final String[] DREAM_OMENS = {"主近期有喜事临门，宜把握机会。", "提示心中有所牵挂，宜放宽心。",
            "预示财运渐起，但需踏实经营。", "暗示人际有变，宜多与人沟通。", "主身体需要调养，注意作息。"};
    private static final List<Integer> LUCKY_NUMBERS = Arrays.asList(1, 3, 5, 6, 7, 8, 11, 13, 15, 16, 17, 18, 21, 23,
            24, 25, 29, 31, 32, 33, 35, 37, 39, 41, 45, 47, 48, 52, 57, 61, 63, 65, 67, 68, 81);

    /**
     * Starts the server once on a free port of 127.0.0.1 and points ApiConfig.baseUrl and
     * ApiConfig.jieqiUrl at it, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", FortuneApiServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        ApiConfig.baseUrl = baseUrl;
        ApiConfig.jieqiUrl = baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        Object answer = null;
        if (path.equals("/api/fortune/fortune")) {
            answer = fortune(num(query, "year"), num(query, "month"), num(query, "day"));
        } else if (path.equals("/api/fortune/bazi")) {
            answer = bazi(num(query, "year"), num(query, "month"), num(query, "day"), query.get("sex"));
        } else if (path.equals("/api/fortune/testname")) {
            answer = nameTest(query.get("xs"), query.get("mz"));
        } else if (path.equals("/api/fortune/dreams")) {
            answer = dreams();
        } else if (path.matches("/api/fortune/\\d+/dreamshow")) {
            answer = dreamShow(Integer.parseInt(path.split("/")[3]));
        } else if (path.equals("/") && query.containsKey("year")) {
            answer = jieqi(num(query, "year"));
        }
        byte[] body = answer == null ? "not found".getBytes(StandardCharsets.UTF_8)
                : emptyBody ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int num(Map<String, String> query, String name) {
        return Integer.parseInt(query.get(name));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> reply(String dataKey, Object data) {
        return map(dataKey, data, "result", map("state", state, "reason", state == 200 ? "success" : "failed"));
    }

    /** FortuneEntity: the day's texts picked by its gan-zhi, ten months and ten years from the date. */
    private static Object fortune(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        int gan = lunar.getDayGanIndex();
        int zhi = lunar.getDayZhiIndex();
        String dayName = "今日" + lunar.getDayInGanZhi() + "日，";
        List<String> yi = lunar.getDayYi();
        char element = lunar.getEightChar().getDayWuXing().charAt(0);
        List<Object> months = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            int y = year + (month - 1 + i) / 12;
            int m = (month - 1 + i) % 12 + 1;
            Lunar monthLunar = Solar.fromYmd(y, m, 15).getLunar();
            months.add(map("time", y + "年 " + m + "月",
                    "content", monthLunar.getMonthInGanZhi() + "月，" + PERIOD[(monthLunar.getMonthZhiIndex() + gan) % PERIOD.length] + "。"));
        }
        List<Object> years = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Lunar yearLunar = Solar.fromYmd(year + i, 6, 1).getLunar();
            years.add(map("time", (year + i) + "年", "content", yearLunar.getYearInGanZhi() + "年（" + yearLunar.getYearShengXiao() + "年），"
                    + PERIOD[(yearLunar.getYearZhiIndex() + zhi) % PERIOD.length] + "。"));
        }
        return reply("data", map(
                "date_time", year + "-" + month + "-" + day,
                "wealth", dayName + WEALTH[(gan + zhi) % WEALTH.length] + "。" + (yi.isEmpty() ? "" : "宜" + yi.get(0) + "。"),
                "career", dayName + CAREER[(gan * 3 + zhi) % CAREER.length] + "。",
                "emotion", dayName + EMOTION[(gan + zhi * 2) % EMOTION.length] + "。",
                "health", dayName + "日干属" + element + "，" + HEALTH[WUXING.indexOf(element)] + "。",
                "ten_month", map("title", "十月运势", "contens", months),
                "ten_year", map("title", "十年运势", "contens", years)));
    }

    /** BaZiData: the four pillars (hour 子) with their elements, counts and day-pillar reading. */
    private static Object bazi(int year, int month, int day, String sex) {
        Lunar lunar = Solar.fromYmdHms(year, month, day, 0, 0, 0).getLunar();
        EightChar ec = lunar.getEightChar();
        String lunarDate = lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        List<List<String>> chart = new ArrayList<>();
        chart.add(Arrays.asList("公历", year + "年", month + "月", day + "日", ec.getTimeZhi() + "时"));
        chart.add(Arrays.asList("农历", lunar.getYearInGanZhi() + "年", lunar.getMonthInChinese() + "月", lunar.getDayInChinese(), ec.getTimeZhi() + "时"));
        chart.add(Arrays.asList("八字", ec.getYear(), ec.getMonth(), ec.getDay(), ec.getTime()));
        chart.add(Arrays.asList("五行", ec.getYearWuXing(), ec.getMonthWuXing(), ec.getDayWuXing(), ec.getTimeWuXing()));
        chart.add(Arrays.asList("纳音", ec.getYearNaYin(), ec.getMonthNaYin(), ec.getDayNaYin(), ec.getTimeNaYin()));
        chart.add(Arrays.asList("十神", ec.getYearShiShenGan(), ec.getMonthShiShenGan(), ec.getDayShiShenGan(), ec.getTimeShiShenGan()));

        String elements = ec.getYearWuXing() + ec.getMonthWuXing() + ec.getDayWuXing() + ec.getTimeWuXing();
        int[] counts = new int[5];
        for (char c : elements.toCharArray()) {
            counts[WUXING.indexOf(c)]++;
        }
        int self = WUXING.indexOf(ec.getDayWuXing().charAt(0));
        int mother = WUXING.indexOf(WUXING_MOTHER.charAt(self));
        int help = counts[self] + counts[mother];
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            if (counts[i] == 0) missing.append(WUXING.charAt(i));
        }
        String analyze = "八字" + ec.toString() + "。五行个数：" + counts[0] + "个金，" + counts[1] + "个木，" + counts[2] + "个水，"
                + counts[3] + "个火，" + counts[4] + "个土。帮扶日主的五行为" + WUXING.charAt(self) + "、" + WUXING.charAt(mother)
                + "，共" + help + "个，克泄耗日主的共" + (8 - help) + "个，日主" + (help >= 4 ? "偏旺" : "偏弱") + "。五行是否所缺："
                + (missing.length() == 0 ? "五行俱全。" : "缺" + missing + "。");
        // The screen drops the first 13 characters: the bracketed pillar and the title.
        String numerology = "【日柱" + ec.getDay() + "】日柱命理分析：" + ec.getDay() + "日生人，纳音" + ec.getDayNaYin() + "，日干"
                + ec.getDayGan() + "属" + WUXING.charAt(self) + "，坐" + ec.getDayDiShi() + "之地，日支藏干"
                + String.join("、", ec.getDayHideGan()) + "。";
        return reply("data", map(
                "date_time", year + "-" + month + "-" + day,
                "sex", sex,
                "zodiac", lunar.getYearShengXiao(),
                "information", "生辰：公历" + year + "年" + month + "月" + day + "日 " + ec.getTimeZhi() + "时 农历" + lunarDate,
                "chart", chart,
                "analyze", analyze,
                "numerology", numerology));
    }

    /** NameInfoEntity: per character (cells 1-2 surname, 3-4 given name) its 81-number, element and omen. */
    private static Object nameTest(String xing, String ming) {
        String[] names = {"姓名", "数理", "五行", "吉凶"};
        List<List<String>> info = new ArrayList<>();
        for (String label : names) {
            info.add(new ArrayList<>(Arrays.asList(label, "", "", "", "")));
        }
        int total = 0;
        for (int i = 0; i < xing.length() + ming.length(); i++) {
            int col = i < xing.length() ? 1 + i : 3 + i - xing.length();
            char c = (xing + ming).charAt(i);
            int n = c % 81 + 1;
            total += n;
            info.get(0).set(col, String.valueOf(c));
            info.get(1).set(col, String.valueOf(n));
            info.get(2).set(col, element(n));
            info.get(3).set(col, LUCKY_NUMBERS.contains(n) ? "吉" : "凶");
        }
        total = (total - 1) % 81 + 1;
        String content = "<p>" + xing + ming + "：总格" + total + "，属" + element(total) + "，"
                + (LUCKY_NUMBERS.contains(total) ? "为吉数，主事业有成、家运昌隆。" : "为凶数，宜修身守正、逢凶化吉。") + "</p>";
        return reply("data", map("xing", xing, "ming", ming, "info", info, "content", content));
    }

    private static String element(int n) {
        return String.valueOf("水木木火火土土金金水".charAt(n % 10));
    }

    /** DreamEntity: the 11 categories, each with two entries read online by id. */
    private static Object dreams() {
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < DREAM_TYPES.length; i++) {
            List<Object> entries = new ArrayList<>();
            for (int k = 0; k < 2; k++) {
                entries.add(map("id", i * 2 + k + 1, "title", DREAM_TITLES[i][k]));
            }
            data.add(map("id", i + 1, "type", DREAM_TYPE_IDS[i], "name", DREAM_TYPES[i], "dreams", entries));
        }
        return reply("data", data);
    }

    /** DreamInfoEntity for an entry of dreams(). */
    private static Object dreamShow(int id) {
        String title = DREAM_TITLES[(id - 1) / 2][(id - 1) % 2];
        return reply("data", map("title", "梦见" + title, "content",
                "<h3>梦见" + title + "</h3><p>梦见" + title + "，" + DREAM_OMENS[id % DREAM_OMENS.length] + "</p>"));
    }

    /** JieqiBean: the 24 solar terms of the year, ordered by time "yyyy-MM-dd HH:mm:ss". */
    private static Object jieqi(int year) {
        TreeMap<String, String> terms = new TreeMap<>();
        for (Solar solar : new Solar[]{Solar.fromYmd(year, 1, 1), Solar.fromYmd(year, 12, 31)}) {
            for (Map.Entry<String, Solar> e : solar.getLunar().getJieQiTable().entrySet()) {
                if (e.getValue().getYear() == year) {
                    // keys outside the lunar year are in pinyin; the term's own day names it
                    terms.put(e.getValue().toYmdHms(), e.getKey().matches("[A-Z_]+") ? e.getValue().getLunar().getJieQi() : e.getKey());
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> term : terms.entrySet()) {
            list.add(map("name", term.getValue(), "time", term.getKey()));
        }
        return map("result", map("list", list, "state", state));
    }
}
