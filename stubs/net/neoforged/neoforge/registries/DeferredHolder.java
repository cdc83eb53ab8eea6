// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;
import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private T value;
    void bind(T value) { this.value = value; }
    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present");
        return value;
    }
}
