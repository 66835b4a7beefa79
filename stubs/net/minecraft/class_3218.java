// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): keeps block states, block entities and entities,
// fires Fabric's block entity and world tick events, and ticks as the host does.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    // in placement order, the order they tick in
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(class_2960 id) {
        this.key = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60655("minecraft", "dimension")), id);
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    @Override
    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2680 getBlockState(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    /** The old state hears it is replaced; a new block with a block entity gets one, which then loads. */
    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = getBlockState(pos);
        if (old.equals(state)) return;
        if (state.method_27852(class_2246.AIR)) states.remove(pos); else states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        if (!old.method_27852(state.method_26204()) && state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.setWorld(this);
                blockEntities.put(pos, blockEntity);
                ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.invoker().onLoad(blockEntity, this);
            }
        }
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Unload fires while the block entity is still present, then it is removed. */
    @Override
    void removeBlockEntity(class_2338 pos) {
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity == null) return;
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.invoker().onUnload(blockEntity, this);
        blockEntities.remove(pos);
    }

    public void spawn(class_1297 entity) {
        entities.add(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    @Override
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(entity -> entity != except && box.contains(entity.method_19538())).toList();
    }

    /** Entities move by their velocity, block entities with a ticker tick, then the world tick ends. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (class_1297 entity : entities) entity.setPos(entity.method_19538().add(entity.getVelocity()));
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = getBlockState(blockEntity.field_11867);
            class_5558 ticker = ((class_2343) state.method_26204()).method_31645(this, state, (class_2591) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.field_11867, state, blockEntity);
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
