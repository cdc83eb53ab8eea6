// Stand-in for NeoForge.
package net.neoforged.neoforge.attachment;
import com.mojang.serialization.*;
import java.util.function.*;

public record AttachmentType<T>(Supplier<T> defaultValue) {
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }
    public record Builder<T>(Supplier<T> defaultValue) {
        /**
         * The codec is ignored, so nothing is saved, unlike NeoForge.
         */
        public Builder<T> serialize(Codec<T> codec) { return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValue); }
    }
}
