/*
 * String key-value store over KeyValue rows. putValue updates the row for a key or creates it, and
 * getValue reads the value or returns null; the public methods fix the keys install_id, email and
 * session_token. Writes need an open write transaction.
 */
package at.mobility.data.realm.model;

import io.realm.Realm;

public class KeyValueDao {
	public static void saveInstallId(Realm realm, String installId) {
		putValue(realm, "install_id", installId);
	}

	public static String getInstallId(Realm realm) {
		return getValue(realm, "install_id");
	}

	public static String getEmail(Realm realm) {
		return getValue(realm, "email");
	}

	public static void saveSessionToken(Realm realm, String sessionToken) {
		putValue(realm, "session_token", sessionToken);
	}

	public static String getSessionToken(Realm realm) {
		return getValue(realm, "session_token");
	}

	public static void saveCredentials(Realm realm, String email, String sessionToken) {
		putValue(realm, "email", email);
		saveSessionToken(realm, sessionToken);
	}

	/**
	 * Sets both values to null instead of deleting the rows, so hasCredentials becomes false.
	 */
	public static void clearCredentials(Realm realm) {
		saveCredentials(realm, null, null);
	}

	/**
	 * True only when both email and session token are non-null; a missing row counts as null.
	 */
	public static boolean hasCredentials(Realm realm) {
		return getEmail(realm) != null && getSessionToken(realm) != null;
	}

	private static void putValue(Realm realm, String key, String value) {
		KeyValue keyValue = findByKey(realm, key);
		if (keyValue == null) {
			// Created only on the first write for a key; later writes reuse the row, so the
			// primary key is never duplicated.
			keyValue = realm.createObject(KeyValue.class);
			keyValue.setKey(key);
		}
		keyValue.setValue(value);
	}

	private static String getValue(Realm realm, String key) {
		KeyValue keyValue = findByKey(realm, key);
		return keyValue == null ? null : keyValue.getValue();
	}

	private static KeyValue findByKey(Realm realm, String key) {
		return realm.where(KeyValue.class)
				.equalTo("key", key)
				.findFirst();
	}
}
