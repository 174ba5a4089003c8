// Stand-in for Minecraft: the client's language, English, read from every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.common.reflect.ClassPath;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds one key-to-text map on the first call from every en_us.json found on the classpath; a key
 * with no text comes back unchanged.
 */
public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    private Language() {
        try {
            for (ClassPath.ResourceInfo r : ClassPath.from(Language.class.getClassLoader()).getResources())
                if (r.getResourceName().matches("assets/[^/]+/lang/en_us\\.json"))
                    JsonParser.parseString(r.asCharSource(StandardCharsets.UTF_8).read()).getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized Language m_128107_() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String m_6834_(String key) { return texts.getOrDefault(key, key); }
}
