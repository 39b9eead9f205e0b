/*
 * Holds one named experiment flag with a default and a test value, and adds every instance to the
 * shared flag store as soon as it is constructed. The static factories build the typed subclasses.
 * getValue chooses between the two stored values by asking the flag settings whether test values
 * are in use. Subclasses supply parsing from JSON, SharedPreferences and a Bundle, and none of the
 * methods shown here call that parsing.
 */
package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class ExperimentFlag {
    private final int type;
    private final String name;
    private final Object defaultValue;
    private final Object testValue;

    /**
     * Registration happens inside the constructor, so a flag is already in the store even if the
     * caller discards the returned object.
     */
    ExperimentFlag(int type, String name, Object defaultValue, Object testValue, FlagDefinitionParams flagGroupDefinitionParams) {
        this.type = type;
        this.name = name;
        this.defaultValue = defaultValue;
        this.testValue = testValue;
        core.FlagRegistry.getFlagStore().add(this);
    }

    public static ExperimentFlag newFloatFlag(int type, String name, float defaultValue, float testValue) {
        return new FloatFlag(1, name, defaultValue, testValue);
    }

    public static ExperimentFlag newIntFlag(int type, String name, int defaultValue, int testValue) {
        return new IntFlag(1, name, defaultValue, testValue);
    }

    public static ExperimentFlag newLongFlag(int type, String name, long defaultValue, long testValue) {
        return new LongFlag(1, name, defaultValue, testValue);
    }

    public static ExperimentFlag newBooleanFlag(int type, String name, Boolean defaultValue, Boolean testValue) {
        return new BooleanFlag(type, name, defaultValue, testValue);
    }

    public static ExperimentFlag newStringFlag(int type, String name, String defaultValue, String testValue) {
        return new StringFlag(1, name, defaultValue, testValue);
    }

    /**
     * The new flag is already in the store from its constructor; addExperimentFlag is a second,
     * separate call on the same store, made after that add.
     */
    public static ExperimentFlag registerExperimentId(int experimentId, String name) {
        ExperimentFlag stringFlag = ExperimentFlag.newStringFlag(1, "gads:sdk_core_constants:experiment_id", null, null);
        core.FlagRegistry.getFlagStore().addExperimentFlag(stringFlag);
        return stringFlag;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Reads only the two values fixed at construction, not preferences, bundles or JSON, so either
     * may be null, as for a string flag built with null values.
     */
    public final Object getValue() {
        if (core.FlagRegistry.getFlagSettings().useTestValues()) {
            return this.testValue;
        }
        return this.defaultValue;
    }

    public final String getName() {
        return this.name;
    }

    protected abstract Object parseJson(JSONObject json);
    protected abstract Object readFromPreferences(SharedPreferences sharedPreferences);
    public abstract Object readFromBundle(Bundle bundle);

}
