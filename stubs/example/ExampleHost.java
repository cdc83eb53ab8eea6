// The example: plays the host, loads the mod as FML does, starts a server and plays one offering.
package example;
import com.cobblemon.mod.common.*;
import com.cobblemon.mod.common.api.conditional.*;
import com.cobblemon.mod.common.api.pokeball.*;
import com.cobblemon.mod.common.api.pokemon.*;
import com.cobblemon.mod.common.api.spawning.*;
import com.cobblemon.mod.common.api.spawning.condition.*;
import com.cobblemon.mod.common.api.spawning.detail.*;
import com.cobblemon.mod.common.pokeball.*;
import com.cobblemon.mod.common.pokemon.*;
import com.mojang.brigadier.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.food.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import org.lantara.biomestarters.*;

/**
 * Drives the mod the way NeoForge and a dedicated server would, but by hand on one thread. The mod
 * bus gets only the registration, common setup, payload and menu screen events, posted once in
 * that order before the first server is built. Commands and the server-started event go straight
 * onto the game bus. A day is 24000 plain calls to tickServer. The client side is played inline:
 * the menu is rebuilt from a copy of the bytes the server stored, and the screen's first widget is
 * pressed, with no network in between.
 */
public class ExampleHost {
    public static final Item APPLE = item("apple", new Item(new FoodProperties(4), Set.of())), BREAD = item("bread", new Item(new FoodProperties(5), Set.of())),
            POKE_BALL = item("cobblemon:poke_ball", new Item(null, Set.of(ItemTags.create(ResourceLocation.parse("cobblemon:poke_balls")))));
    private static final Registry<Biome> BIOMES = new Registry<>();
    private static final Biome PLAINS = BIOMES.register(ResourceLocation.parse("plains"), new Biome());
    private static RegisterMenuScreensEvent screens;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final MinecraftServer server;

    // A server whose overworld is all plains, on the saved files given.
    public ExampleHost(Map<String, CompoundTag> savedData) {
        if (screens == null) loadMod();
        server = new MinecraftServer(new RegistryAccess(Map.of(Registries.BIOME, BIOMES)), PLAINS, savedData);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    private static Item item(String id, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), item); }

    // Once: the mod, and the Poké Ball, species and spawns that Cobblemon loads.
    private static void loadMod() {
        IEventBus modBus = BusBuilder.builder().build();
        new Biomestarters(modBus, new ModContainer());
        modBus.register(Biomestarters.ClientModEvents.class);
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        screens = modBus.post(new RegisterMenuScreensEvent());
        PokeBalls.INSTANCE.register(new PokeBall(BuiltInRegistries.ITEM.getKey(POKE_BALL)));
        // Ivysaur is no starter; Ditto, with no conditions, spawns anywhere.
        Species bulbasaur = new Species("Bulbasaur", null, Set.of());
        List.of(bulbasaur, new Species("Ivysaur", bulbasaur, Set.of()), new Species("Ditto", null, Set.of())).forEach(PokemonSpecies.INSTANCE::register);
        for (String spawn : List.of("common bulbasaur plains", "common ivysaur plains", "uncommon ditto")) {
            String[] words = spawn.split(" ");
            CobblemonSpawnPools.INSTANCE.getWORLD_SPAWN_POOL().add(new PokemonSpawnDetail(new SpawnBucket(words[0]), words.length < 3 ? List.of()
                    : List.of(new GroundedSpawningCondition(Set.of(new RegistryLikeIdentifierCondition<>(ResourceLocation.parse(words[2]))))), new PokemonProperties(words[1])));
        }
    }

    // A player two blocks from the block they look at.
    public ServerPlayer join(String name, BlockPos lookingAt) {
        ServerPlayer player = new ServerPlayer(server, name);
        player.setPos(lookingAt.x() + 0.5, lookingAt.y() + 0.5, lookingAt.z() + 2.5);
        player.lookingAt = lookingAt;
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public int command(ServerPlayer player, int permissionLevel, String command) {
        return dispatcher.execute(command, new CommandSourceStack(player, permissionLevel));
    }

    public PlayerInteractEvent.RightClickBlock rightClick(ServerPlayer player, BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, new BlockHitResult(pos)));
    }

    // The player puts the stacks into the offering grid of the open menu.
    public void offer(ServerPlayer player, ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) player.containerMenu.slots.get(i).set(stacks[i]);
    }

    // The client builds menu and screen from what the server sent, and presses Accept.
    public AbstractContainerMenu accept(ServerPlayer player) {
        AbstractContainerMenu menu = player.containerMenu.getType().create(0, player.getInventory(), new RegistryFriendlyByteBuf(player.menuData.copy()));
        var screen = screens.create(menu, player.getInventory(), null);
        screen.init(427, 240);
        PacketDistributor.connection = player;
        screen.renderables.get(0).onPress();
        return menu;
    }

    public void tickDays(double days) {
        for (int tick = 0; tick < days * 24000; tick++) server.tickServer();
    }

    public static void main(String[] args) {
        ExampleHost host = new ExampleHost(new HashMap<>());
        BlockPos shrine = new BlockPos(0, 64, 0);
        host.command(host.join("Operator", shrine), 2, "biomestarter shrine create");
        ServerPlayer player = host.join("Red", shrine);
        host.rightClick(player, shrine);
        host.offer(player, new ItemStack(APPLE, 2), new ItemStack(BREAD, 1), new ItemStack(POKE_BALL, 1));
        host.accept(player);
        host.tickDays(1);
        host.rightClick(player, shrine);
        System.out.println("Party of Red: " + Cobblemon.INSTANCE.getStorage().getParty(player));
    }
}
