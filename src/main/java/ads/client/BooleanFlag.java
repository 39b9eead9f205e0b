/*
 * Boolean flag whose readers return the stored value only when the source holds the flag's name,
 * and otherwise the flag's current value from getValue().
 */
package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Flag with a Boolean value. Each source is read under the flag's name, falling back to getValue().
 */
final class BooleanFlag extends ExperimentFlag {
    BooleanFlag(int type, String name, Boolean defaultValue, Boolean testValue) {
        super(type, name, defaultValue, testValue, null);
    }

    @Override
    protected Object parseJson(JSONObject json) {
        // With org.json, a value that is present but is neither a boolean nor a true/false string
        // gives false, not the fallback.
        return json.has(getName()) ? json.optBoolean(getName()) : getValue();
    }

    @Override
    protected Object readFromPreferences(SharedPreferences sharedPreferences) {
        return sharedPreferences.contains(getName()) ? sharedPreferences.getBoolean(getName(), false) : getValue();
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        return bundle.containsKey(getName()) ? bundle.getBoolean(getName()) : getValue();
    }
}
