// Stand-in for Forge 1.16.5: only what the mod calls.
// The host fills it with the one mod file it loads.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModFileInfo> files = new LinkedHashMap<>();
	private String activeNamespace = "minecraft";

	public static ModList get() {
		return INSTANCE;
	}

	public void addModFile(String modId, ModFileScanData scanData) {
		files.put(modId, new ModFileInfo(scanData));
		activeNamespace = modId;
	}

	public ModFileInfo getModFileById(String modId) {
		return files.get(modId);
	}

	public String activeNamespace() {
		return activeNamespace;
	}

	public List<String> namespaces() {
		List<String> namespaces = new ArrayList<>();
		namespaces.add("minecraft");
		namespaces.addAll(files.keySet());
		return namespaces;
	}

	public static class ModFileInfo {
		private final ModFileScanData scanData;

		ModFileInfo(ModFileScanData scanData) {
			this.scanData = scanData;
		}

		/**
		 * Returns itself here; in Forge it returns a separate mod file object that holds the scan
		 * result.
		 */
		public ModFileInfo getFile() {
			return this;
		}

		public ModFileScanData getScanResult() {
			return scanData;
		}
	}
}
