// Stand-in for Minecraft's server level: a plain flat world of stone up to groundTop, air above, and its saved data.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;
    private final DimensionDataStorage dataStorage;
    private final Map<BlockPos, BlockState> changedBlocks = new HashMap<>();
    public int groundTop = 63;
    public int logicalHeight = 384;
    public int seaLevel = 63;

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        super(false);
        this.dataStorage = new DimensionDataStorage(dataFolder, server.registryAccess());
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public List<ServerPlayer> players() {
        return entities.values().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState changed = changedBlocks.get(pos);
        if (changed != null) {
            return changed;
        }
        return (pos.getY() >= MIN_Y && pos.getY() <= groundTop ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /**
     * Only records the state; no neighbour updates or block entity changes happen as in Minecraft.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        changedBlocks.put(pos, state);
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /**
     * The heightmap type is ignored; every type finds the first motion-blocking block below the
     * top.
     */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int y = MAX_Y;
        while (y > MIN_Y && !getBlockState(new BlockPos(pos.getX(), y - 1, pos.getZ())).blocksMotion()) {
            y--;
        }
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    /**
     * A new empty chunk object on each call, where Minecraft returns the level's chunk.
     */
    public ChunkAccess getChunkAt(BlockPos pos) {
        return new ChunkAccess();
    }

    public int getLogicalHeight() {
        return logicalHeight;
    }

    public int getSeaLevel() {
        return seaLevel;
    }
}
