package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Flag with a Integer value. Each source is read under the flag's name, falling back to getValue().
 */
final class IntFlag extends ExperimentFlag {
    IntFlag(int type, String name, Integer defaultValue, Integer testValue) {
        super(type, name, defaultValue, testValue, null);
    }

    @Override
    protected Object parseJson(JSONObject json) {
        // optInt coerces the value: 7.9 becomes 7, and a non-numeric value becomes 0.
        return json.has(getName()) ? json.optInt(getName()) : getValue();
    }

    @Override
    protected Object readFromPreferences(SharedPreferences sharedPreferences) {
        // contains() is checked first, since the default 0 would pass for a stored value.
        return sharedPreferences.contains(getName()) ? sharedPreferences.getInt(getName(), 0) : getValue();
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        return bundle.containsKey(getName()) ? bundle.getInt(getName()) : getValue();
    }
}
