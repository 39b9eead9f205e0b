/*
 * Process-wide flag state held in two static singletons: a store where flags are recorded in
 * registration order, and a settings switch that chooses between test and default values.
 */
package core;

import ads.client.ExperimentFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * Global home of the flags: the store that every flag registers in, and the settings that tell
 * flags which value to give.
 */
public final class FlagRegistry {
    private static final FlagStore flagStore = new FlagStore();
    private static final FlagSettings flagSettings = new FlagSettings();

    public static FlagStore getFlagStore() {
        return flagStore;
    }

    public static FlagSettings getFlagSettings() {
        return flagSettings;
    }

    public static final class FlagStore {
        private final List<ExperimentFlag> flags = new ArrayList<>();
        /**
         * Experiment-id flags are kept apart from ordinary flags in this second list.
         */
        private final List<ExperimentFlag> experimentFlags = new ArrayList<>();

        /**
         * Duplicates are not checked; adding a flag twice lists it twice.
         */
        public void add(ExperimentFlag flag) {
            flags.add(flag);
        }

        public void addExperimentFlag(ExperimentFlag flag) {
            experimentFlags.add(flag);
        }

        /**
         * Returns the live list, so callers see later additions and any changes they make reach
         * the store.
         */
        public List<ExperimentFlag> getFlags() {
            return flags;
        }

        public List<ExperimentFlag> getExperimentFlags() {
            return experimentFlags;
        }
    }

    public static final class FlagSettings {
        private boolean useTestValues = false;

        public boolean useTestValues() {
            return useTestValues;
        }

        public void setUseTestValues(boolean useTestValues) {
            this.useTestValues = useTestValues;
        }
    }
}
