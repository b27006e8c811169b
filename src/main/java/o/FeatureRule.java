/*
 * Holds rules received as JSON text in one shared concurrent set. Registry.load empties the set
 * and refills it from the text, and callers then read a copy of the rules or their key names.
 * Every accessor on the outer class goes through the crash shield, which makes it return null once
 * the class or instance is flagged.
 */
package o;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.text.StringsKt;

public final class FeatureRule {
	public static final Registry REGISTRY = new Registry((byte)0);
	/**
	 * Copy-on-write, so iterating in keys or copyRules while load runs walks a stable snapshot
	 * rather than throwing.
	 */
	private static final Set<FeatureRule> RULES;

	private final String key, value;

	private final List<String> options;

	static {
		RULES = new CopyOnWriteArraySet<>();
	}

	private FeatureRule(String s, List<String> list, String s2) {
		key = s;
		value = s2;
		options = list;
	}

	public FeatureRule(String s, List list, String s2, byte b) {
		this(s, list, s2);
	}

	// Each accessor yields null once the crash shield has disabled the class or instance.
	public static final Set getRules() {
		if (CrashShieldHandler.isObjectCrashing(FeatureRule.class)) {
			return null;
		}
		try {
			return RULES;
		} catch (Throwable throwable) {
			CrashShieldHandler.handleThrowable(throwable, FeatureRule.class);
			return null;
		}
	}

	public final String getValue() {
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return null;
		}
		try {
			return value;
		} catch (Throwable throwable) {
			CrashShieldHandler.handleThrowable(throwable, this);
			return null;
		}
	}

	public final String getKey() {
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return null;
		}
		try {
			return key;
		} catch (Throwable throwable) {
			CrashShieldHandler.handleThrowable(throwable, this);
			return null;
		}
	}

	/**
	 * Returns a fresh list, so changes made by the caller do not reach the stored options.
	 */
	public final List<String> getOptions() {
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return null;
		}
		try {
			return new ArrayList<>(options);
		} catch (Throwable throwable) {
			CrashShieldHandler.handleThrowable(throwable, this);
			return null;
		}
	}

	public final static class Registry {
		private Registry() {
		}

		public Registry(byte b) {
			this();
		}

		public static Set<FeatureRule> copyRules() {
			return new HashSet<>(FeatureRule.getRules());
		}

		/**
		 * Clearing happens before parsing, so malformed JSON leaves the set empty: the
		 * JSONException is swallowed and nothing is added.
		 */
		public static void load(String str) {
			NullChecks.checkParameter(str, "rulesFromServer");
			try {
				FeatureRule.getRules().clear();
				parse(new JSONObject(str));
			} catch (JSONException e) {
			}
		}

		public static Set<String> keys() {
			Set<String> result = new HashSet<>();
			Iterator<FeatureRule> iterator = FeatureRule.getRules().iterator();
			while (iterator.hasNext()) {
				result.add(iterator.next().getKey());
			}
			return result;
		}

		/**
		 * Each top-level member must be an object whose "k" is a comma-separated option list and
		 * whose "v" is the value. Non-object members and those with a missing or empty "k" are
		 * skipped. For example, {"a":{"k":"x,y","v":"1"}} adds a rule with key a, options x and y,
		 * and value 1.
		 */
		private static void parse(JSONObject json) {
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				String name = iterator.next();
				JSONObject entry = json.optJSONObject(name);
				if (entry != null) {
					String rawOptions = entry.optString("k");
					String ruleValue = entry.optString("v");
					NullChecks.checkExpression(rawOptions, "k");
					if (rawOptions.length() != 0) {
						Set rules = FeatureRule.getRules();
						NullChecks.checkExpression(name, "key");
						List options = StringsKt.split(rawOptions, new String[]{","}, false, 0);
						NullChecks.checkExpression(ruleValue, "v");
						rules.add(new FeatureRule(name, options, ruleValue, (byte) 0));
					}
				}
			}
		}
	}
}
