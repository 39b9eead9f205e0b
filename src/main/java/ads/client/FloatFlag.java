package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Flag with a Float value. Each source is read under the flag's name, falling back to getValue().
 */
final class FloatFlag extends ExperimentFlag {
    FloatFlag(int type, String name, Float defaultValue, Float testValue) {
        super(type, name, defaultValue, testValue, null);
    }

    @Override
    protected Object parseJson(JSONObject json) {
        // JSON numbers arrive as doubles and are narrowed, e.g. 1.5 becomes 1.5f; a non-numeric
        // value gives NaN.
        return json.has(getName()) ? (float) json.optDouble(getName()) : getValue();
    }

    @Override
    protected Object readFromPreferences(SharedPreferences sharedPreferences) {
        // contains() is checked first, since the 0f default would pass for a stored value.
        return sharedPreferences.contains(getName()) ? sharedPreferences.getFloat(getName(), 0f) : getValue();
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        return bundle.containsKey(getName()) ? bundle.getFloat(getName()) : getValue();
    }
}
