package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Flag with a Long value. Each source is read under the flag's name, falling back to getValue().
 */
final class LongFlag extends ExperimentFlag {
    LongFlag(int type, String name, Long defaultValue, Long testValue) {
        super(type, name, defaultValue, testValue, null);
    }

    @Override
    protected Object parseJson(JSONObject json) {
        // optLong coerces the value: 8.9 becomes 8, and a non-numeric value becomes 0.
        return json.has(getName()) ? json.optLong(getName()) : getValue();
    }

    @Override
    protected Object readFromPreferences(SharedPreferences sharedPreferences) {
        // contains() is checked first, since the default 0L would pass for a stored value.
        return sharedPreferences.contains(getName()) ? sharedPreferences.getLong(getName(), 0L) : getValue();
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        return bundle.containsKey(getName()) ? bundle.getLong(getName()) : getValue();
    }
}
