// Stand-in for Minecraft 1.21.1's World (class_1937): what the project asks of a world.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936 {
    public abstract boolean method_8608();

    @Nullable
    public abstract class_2586 method_8321(class_2338 pos);

    /** The entities inside box, except the one given. */
    public abstract List<class_1297> method_8335(@Nullable class_1297 except, class_238 box);

    public abstract class_5321<class_1937> method_27983();

    abstract void removeBlockEntity(class_2338 pos);
}
