// Stand-in for Minecraft 1.16.5: only what the mod calls.
// It reads en_us.json of the game's namespace and of each loaded mod from the classpath; a key that no
// language file names shows as the key itself, as in the game.
package net.minecraft.util.text;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraftforge.fml.ModList;

public class TranslationTextComponent implements ITextComponent {
	private static Map<String, String> language;
	private final String key;

	public TranslationTextComponent(String key) {
		this.key = key;
	}

	@Override
	public String getString() {
		return languageMap().getOrDefault(key, key);
	}

	private static synchronized Map<String, String> languageMap() {
		if (language == null) {
			language = new HashMap<>();
			for (String namespace : ModList.get().namespaces())
				try {
					Enumeration<URL> files = TranslationTextComponent.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
					while (files.hasMoreElements())
						try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
							Map<String, String> entries = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {
							}.getType());
							language.putAll(entries);
						}
				} catch (java.io.IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
		}
		return language;
	}

	@Override
	public String toString() {
		return getString();
	}
}
