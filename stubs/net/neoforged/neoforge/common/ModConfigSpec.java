// Stand-in for NeoForge; a value is its default until set.
package net.neoforged.neoforge.common;
public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public BooleanValue define(String path, boolean value) { return new BooleanValue(value); }
        /**
         * Range bounds are ignored; NeoForge corrects out-of-range values on load.
         */
        public IntValue defineInRange(String path, int value, int min, int max) { return new IntValue(value); }
        public DoubleValue defineInRange(String path, double value, double min, double max) { return new DoubleValue(value); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
    public static class ConfigValue<T> {
        private T value;
        ConfigValue(T value) { this.value = value; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(Boolean value) { super(value); } }
    public static class IntValue extends ConfigValue<Integer> { IntValue(Integer value) { super(value); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(Double value) { super(value); } }
}
