package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Flag with a String value. Each source is read under the flag's name, falling back to getValue().
 */
final class StringFlag extends ExperimentFlag {
    StringFlag(int type, String name, String defaultValue, String testValue) {
        super(type, name, defaultValue, testValue, null);
    }

    @Override
    protected Object parseJson(JSONObject json) {
        // optString turns a non-string value into its text; for example, 7 becomes "7".
        return json.has(getName()) ? json.optString(getName()) : getValue();
    }

    @Override
    protected Object readFromPreferences(SharedPreferences sharedPreferences) {
        // contains() is checked first, since the null default would be returned for a missing key.
        return sharedPreferences.contains(getName()) ? sharedPreferences.getString(getName(), null) : getValue();
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        return bundle.containsKey(getName()) ? bundle.getString(getName()) : getValue();
    }
}
