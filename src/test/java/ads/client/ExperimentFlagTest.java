/*
 * Checks the flag factories and each typed flag's readers. Flags register in the static
 * FlagRegistry and the test-values switch is global, so tests set it and then reset it.
 */
package ads.client;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Bundle;

import core.FlagRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExperimentFlagTest {
    @After
    public void defaultValuesAgain() {
        // Without this reset, a failing test could leave test values on for later tests.
        FlagRegistry.getFlagSettings().setUseTestValues(false);
    }

    @Test
    public void factoriesRegisterFlagsOfTheirTypeThatGiveDefaultOrTestValue() {
        ExperimentFlag[] flags = {ExperimentFlag.newFloatFlag(0, "f", 1f, 2f), ExperimentFlag.newIntFlag(0, "i", 1, 2),
                ExperimentFlag.newLongFlag(0, "l", 1L, 2L), ExperimentFlag.newBooleanFlag(0, "b", false, true),
                ExperimentFlag.newStringFlag(0, "s", "one", "two")};
        Class<?>[] types = {FloatFlag.class, IntFlag.class, LongFlag.class, BooleanFlag.class, StringFlag.class};
        Object[] defaults = {1f, 1, 1L, false, "one"};
        Object[] tests = {2f, 2, 2L, true, "two"};
        for (int i = 0; i < flags.length; i++) {
            // Each factory returns the subclass for its value type.
            assertEquals(types[i], flags[i].getClass());
            assertTrue(FlagRegistry.getFlagStore().getFlags().contains(flags[i]));
            assertEquals(defaults[i], flags[i].getValue());
            FlagRegistry.getFlagSettings().setUseTestValues(true);
            // With the switch on, getValue() gives the test value.
            assertEquals(tests[i], flags[i].getValue());
            FlagRegistry.getFlagSettings().setUseTestValues(false);
        }

        ExperimentFlag experimentId = ExperimentFlag.registerExperimentId(5, "x");
        // The stored name differs from the "x" passed in.
        assertEquals("gads:sdk_core_constants:experiment_id", experimentId.getName());
        assertTrue(FlagRegistry.getFlagStore().getExperimentFlags().contains(experimentId));
    }

    @Test
    public void eachFlagReadsItsTypedValueUnderItsNameOrFallsBack() throws Exception {
        // Default and test values match, so the fallback comparisons hold whichever way the switch
        // is set.
        ExperimentFlag[] flags = {ExperimentFlag.newFloatFlag(0, "f", 1f, 1f), ExperimentFlag.newIntFlag(0, "i", 1, 1),
                ExperimentFlag.newLongFlag(0, "l", 1L, 1L), ExperimentFlag.newBooleanFlag(0, "b", false, false),
                ExperimentFlag.newStringFlag(0, "s", "one", "one")};
        Object[] values = {1.5f, 7, 8L, true, "on"};
        // Robolectric supplies an application context, so real SharedPreferences can be written
        // here.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0);
        // commit() writes synchronously, so the reads below see the values.
        preferences.edit().putFloat("f", 1.5f).putInt("i", 7).putLong("l", 8L).putBoolean("b", true).putString("s", "on").commit();
        // 1.5 goes in as a double; FloatFlag casts optDouble to float, so the result matches 1.5f.
        JSONObject json = new JSONObject().put("f", 1.5).put("i", 7).put("l", 8L).put("b", true).put("s", "on");
        Bundle bundle = new Bundle();
        bundle.putFloat("f", 1.5f);
        bundle.putInt("i", 7);
        bundle.putLong("l", 8L);
        bundle.putBoolean("b", true);
        bundle.putString("s", "on");
        // A preferences file with nothing written to it, to force the fallback.
        SharedPreferences none = RuntimeEnvironment.getApplication().getSharedPreferences("none", 0);
        for (int i = 0; i < flags.length; i++) {
            assertEquals(values[i], flags[i].readFromBundle(bundle));
            assertEquals(values[i], flags[i].readFromPreferences(preferences));
            assertEquals(values[i], flags[i].parseJson(json));
            // An empty bundle, empty preferences and an empty JSON object all fall back to
            // getValue().
            assertEquals(flags[i].getValue(), flags[i].readFromBundle(new Bundle()));
            assertEquals(flags[i].getValue(), flags[i].readFromPreferences(none));
            assertEquals(flags[i].getValue(), flags[i].parseJson(new JSONObject()));
        }
    }
}
