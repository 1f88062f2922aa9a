/*
 * Replacement for Gravity's BukkitDev Updater, written from its callers: it reads the project's file list
 * from HOST/servermods/files?projectIds=ID (HOST: system property updater.host) and compares the version of
 * the last file, the last word of its name less a leading v, with the plug-in's. Nothing is downloaded.
 */
package me.bridaza.SurpriseEggs.updater;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import org.bukkit.plugin.Plugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Updater {
	public enum UpdateType {
		NO_DOWNLOAD
	}

	public enum UpdateResult {
		UPDATE_AVAILABLE, NO_UPDATE, FAIL
	}

	private UpdateResult result;
	private String latestName, latestGameVersion, latestFileLink;

	/**
	 * Checks at once in the constructor, where Gravity's Updater uses its own thread. type and
	 * announce are ignored.
	 */
	public Updater(Plugin plugin, int projectId, File file, UpdateType type, boolean announce) {
		String host = System.getProperty("updater.host", "https://api.curseforge.com");
		try (Reader in = new InputStreamReader(new URL(host + "/servermods/files?projectIds=" + projectId).openStream(), "UTF-8")) {
			JSONArray files = (JSONArray) new JSONParser().parse(in);
			JSONObject latest = (JSONObject) files.get(files.size() - 1);
			latestName = (String) latest.get("name");
			latestGameVersion = (String) latest.get("gameVersion");
			latestFileLink = (String) latest.get("downloadUrl");
			String[] words = latestName.split(" ");
			String version = words[words.length - 1].replaceFirst("^v", "");
			result = version.equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
		} catch (Exception e) {
			result = UpdateResult.FAIL;
		}
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latestName;
	}

	public String getLatestGameVersion() {
		return latestGameVersion;
	}

	public String getLatestFileLink() {
		return latestFileLink;
	}
}
