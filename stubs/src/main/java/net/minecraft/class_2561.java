/** Stand-in for Minecraft's Text (intermediary class_2561): literal or translatable, resolved from assets/<ns>/lang/en_us.json. */
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.stub.Resources;

public class class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static volatile Map<String, String> lang;
    private final String literal, key;
    private final Object[] args;
    private final List<class_124> formats = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    public static class_2561 method_43470(String s) { return new class_2561(s, null, new Object[0]); }
    public static class_2561 method_43471(String key) { return new class_2561(null, key, new Object[0]); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(null, key, args); }
    public static class_2561 method_43473() { return method_43470(""); }

    public class_2561 method_27692(class_124 f) { formats.add(f); return this; }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    /** Host: the formattings applied, the translation key (null for literals) and its arguments. */
    public List<class_124> formats() { return formats; }
    public String key() { return key; }
    public Object[] args() { return args; }

    public String getString() {
        StringBuilder sb = new StringBuilder(key == null ? literal : translate());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    private String translate() {
        String pattern = lang().get(key);
        if (pattern == null) return key;
        Matcher m = ARG.matcher(pattern);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep;
            if (m.group(2).equals("%")) rep = "%";
            else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object a = i >= 0 && i < args.length ? args[i] : "";
                rep = a instanceof class_2561 t ? t.getString() : String.valueOf(a);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(sb).toString();
    }

    /** Host: every en_us translation on the classpath, loaded once. */
    public static Map<String, String> lang() {
        if (lang == null) synchronized (class_2561.class) {
            if (lang == null) {
                Map<String, String> map = new HashMap<>();
                Resources.files("assets").forEach((path, urls) -> {
                    if (path.matches("assets/[^/]+/lang/en_us\\.json")) for (var url : urls)
                        for (Map.Entry<String, JsonElement> e : Resources.read(url).getAsJsonObject().entrySet()) map.put(e.getKey(), e.getValue().getAsString());
                });
                lang = map;
            }
        }
        return lang;
    }

    /**
     * Gives the resolved plain string, unlike Minecraft's MutableText, whose toString describes
     * content, style and siblings and whose equals compares them, where this class keeps Object
     * identity.
     */
    @Override public String toString() { return getString(); }
}
