/*
 * Parses JSON text with the json-smart JSONParser. The parser is built with the instance's flags
 * on the first parse and reused afterwards. DEFAULT_FLAGS is fixed when the class loads and
 * depends only on whether the JSON_SMART_SIMPLE system property is set.
 */
package o;

import net.minidev.json.parser.ParseException;
import net.minidev.json.parser.JSONParser;

/**
 * 使用可配置的标志解析 JSON 文本，解析器在首次使用时创建。
 */
public class SmartJsonParser {

    /**
     * 默认解析标志
     */
    public static int DEFAULT_FLAGS = (System.getProperty("JSON_SMART_SIMPLE") != null) ? 1984 : -1;

    private int flags;

    private JSONParser parser;

    private JSONParser getParser() {
        if (parser == null)
            parser = new JSONParser(flags);
        return parser;
    }

    /**
     * 使用默认标志创建解析器.
     */
    public SmartJsonParser() {
        // DEFAULT_FLAGS is copied at construction, so a later change to the public static field
        // affects only instances created afterwards.
        flags = DEFAULT_FLAGS;
    }

    /**
     * 使用特殊标志创建解析器
     *
     * @param flags 解析标志
     */
    public SmartJsonParser(int flags) {
        this.flags = flags;
    }

    public Object parse(String str) throws ParseException {
        Object obj = getParser().parse(str);
        return obj;
    }
}
