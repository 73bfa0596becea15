/*
 * Registers every block, item, block entity, menu, data component and creative tab through
 * deferred registers, including a 16 by 4 grid of solid colour blocks built in a static
 * initializer, then wires the registers, network payloads and client-only screens and tint
 * handlers onto the mod event bus from the constructor. The static fields and the static block run
 * before the constructor, but their suppliers only execute when the constructor has attached the
 * registers and the registry events fire. SOLID_COLOR_BLOCKS is shared state filled by those
 * suppliers and read by getSolidBlock, the creative tab and the client tint handlers. Tinting
 * reads per-face colours from the Color Block's block entity in the world, or from the FACE_COLORS
 * and COLOR components on items.
 */
package com.priridor;

import com.priridor.content.blocks.color_block.ColorBlock;
import com.priridor.content.blocks.color_block.ColorBlockApplyPacket;
import com.priridor.content.blocks.color_block.ColorBlockEntity;
import com.priridor.content.blocks.color_block.ColorBlockItem;
import com.priridor.content.blocks.color_block.ColorDisguisePacket;
import com.priridor.content.blocks.color_block.ColorPickerMenu;
import com.priridor.content.blocks.color_block.ColorPickerScreen;
import com.priridor.content.blocks.color_block.ColorSyncPacket;
import com.priridor.content.blocks.color_block.ColorUpdatePayload;
import com.priridor.content.items.ColorBrushItem;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Main mod class for PririDor.
 * Handles registration of blocks, items, block entities, and network packets.
 */
@Mod(PririDor.MODID)
public class PririDor {
    /**
     * Namespace for every registry entry here and for the payload registrar, which the packet
     * types also build their ids from.
     */
    public static final String MODID = "priridor";

    // ---- Registry Objects ----
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MODID);
    /**
     * Each register only collects suppliers; nothing is constructed until the constructor attaches
     * it to the mod bus and the matching registry event fires, so a holder cannot be used before
     * then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MODID);
    public static final DeferredRegister<net.minecraft.world.item.CreativeModeTab> CREATIVE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

// ---- Custom Data Components ----

    /** Stores per-face colors (6 ints) for Color Block items. */
    public static final java.util.function.Supplier<DataComponentType<List<Integer>>> FACE_COLORS =
            DATA_COMPONENTS.register("face_colors", () -> DataComponentType.<List<Integer>>builder()
                    .persistent(Codec.INT.listOf())
                    .networkSynchronized(ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()))
                    .build());

    /** Stores a single color, used as the fallback tint of Color Block items. */
    public static final java.util.function.Supplier<DataComponentType<Integer>> COLOR =
            DATA_COMPONENTS.register("color", () -> DataComponentType.<Integer>builder()
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .build());

    /** Stores the brush's loaded color. */
    public static final java.util.function.Supplier<DataComponentType<Integer>> BRUSH_COLOR =
            DATA_COMPONENTS.register("brush_color", () -> DataComponentType.<Integer>builder()
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .build());

    // ---- Blocks ----
    public static final java.util.function.Supplier<ColorBlock> COLOR_BLOCK =
            BLOCKS.register("color_block", () -> new ColorBlock(BlockBehaviour.Properties.of().strength(2.0F)));

    // ---- Items ----
    public static final java.util.function.Supplier<net.minecraft.world.item.BlockItem> COLOR_BLOCK_ITEM =
            ITEMS.register("color_block", () -> new ColorBlockItem(COLOR_BLOCK.get(), new Item.Properties()));

    /**
     * ColorBlock.useItemOn takes one point of damage per face painted and none when sampling, so a
     * fresh brush paints 256 faces.
     */
    public static final java.util.function.Supplier<ColorBrushItem> COLOR_BRUSH =
            ITEMS.register("color_brush", () -> new ColorBrushItem(new Item.Properties().durability(256)));

    // ---- Procedural Solid Colors ----
    /** 16 dye colors × 4 shades. Index with [dyeOrd][shadeOrd]. */
    public static final com.priridor.content.blocks.solid.SolidColorBlock[][] SOLID_COLOR_BLOCKS = new com.priridor.content.blocks.solid.SolidColorBlock[16][4];

    static {
        // 16 colours times 4 shades gives 64 calls, each registering one block and one item under
        // the same name.
        for (int c = 0; c < 16; c++) {
            for (int s = 0; s < 4; s++) {
                registerSolidColor(c, s);
            }
        }
    }

    /**
     * Runs during static initialization, so it only queues suppliers; the block and item objects
     * do not exist when it returns.
     */
    private static void registerSolidColor(int colour, int shade) {
        String dyeName = com.priridor.content.blocks.solid.DyeColors.DYE_NAMES[colour];
        String shadeSuffix = com.priridor.content.blocks.solid.DyeColors.SHADE_NAMES[shade];
        String name = "solid_" + dyeName;
        // An empty shade suffix drops the trailing underscore, so that shade's name is just solid_
        // followed by the dye name.
        if (!shadeSuffix.isEmpty()) name += "_" + shadeSuffix;

        // Created once per colour and shade pair and captured by the supplier below, so each block
        // gets its own Properties instance.
        net.minecraft.world.level.block.state.BlockBehaviour.Properties props = BlockBehaviour.Properties.of().strength(2.0F);

        // Register block using member BLOCKS
        net.neoforged.neoforge.registries.DeferredHolder<Block, com.priridor.content.blocks.solid.SolidColorBlock> blockHolder = BLOCKS.register(name, () -> {
            com.priridor.content.blocks.solid.SolidColorBlock block = new com.priridor.content.blocks.solid.SolidColorBlock(props, colour, shade);
            // The array is filled as a side effect of the registry event running this supplier;
            // until then every entry is null, and getSolidBlock, the creative tab and the tint
            // handlers all depend on registration having happened first.
            SOLID_COLOR_BLOCKS[colour][shade] = block;
            return block;
        });

        // Register item using member ITEMS
        ITEMS.register(name, () -> new com.priridor.content.blocks.solid.SolidColorBlockItem(blockHolder.get(), new Item.Properties()));
    }

    /** Helper to retrieve solid color block. */
    public static Block getSolidBlock(int colour, int shade) {
        // Out-of-range inputs are clamped to fixed defaults rather than rejected, e.g.
        // getSolidBlock(20, -1) returns the block at [0][3].
        if (colour < 0 || colour > 15) colour = 0;
        if (shade < 0 || shade > 3) shade = 3;
        // Returns null if called before block registration has run the suppliers.
        return SOLID_COLOR_BLOCKS[colour][shade];
    }

    // ---- Block Entity ----
    public static final java.util.function.Supplier<BlockEntityType<ColorBlockEntity>> COLOR_BLOCK_BE =
            BLOCK_ENTITIES.register("color_block", () -> BlockEntityType.Builder.of(ColorBlockEntity::new, COLOR_BLOCK.get()).build(null));

    // ---- Menu ----
    public static final java.util.function.Supplier<MenuType<ColorPickerMenu>> COLOR_PICKER_MENU =
            MENUS.register("color_picker", () -> net.neoforged.neoforge.common.extensions.IMenuTypeExtension.create(ColorPickerMenu::new));

    // ---- Creative Tab ----
    public static final java.util.function.Supplier<net.minecraft.world.item.CreativeModeTab> PRIRIDOR_TAB =
            CREATIVE_TAB.register("priridor_tab", () -> net.minecraft.world.item.CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.priridor"))
                    .icon(() -> new ItemStack(COLOR_BLOCK_ITEM.get()))
                    .displayItems((params, output) -> {
                        // The tab lists only three entries: the Color Block, one solid block and
                        // the brush.
                        output.accept(COLOR_BLOCK_ITEM.get());
                        // Reads the array directly, so this relies on the block supplier for
                        // [0][3] having already run when the tab's items are built; the other 63
                        // solid blocks are not listed here.
                        output.accept(SOLID_COLOR_BLOCKS[0][3].asItem());
                        output.accept(COLOR_BRUSH.get());
                    })
                    .build());

    /**
     * Attaching each register to the mod bus is what makes its suppliers execute; a register left
     * unattached would leave its holders unbound.
     */
    public PririDor(net.neoforged.bus.api.IEventBus modEventBus, net.neoforged.fml.ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        DATA_COMPONENTS.register(modEventBus);
        CREATIVE_TAB.register(modEventBus);

// ---- Payload Registration ----

        modEventBus.addListener((RegisterPayloadHandlersEvent event) -> {
            // Payloads registered here are looked up by their TYPE ids, which also use the MODID
            // namespace.
            PayloadRegistrar registrar = event.registrar(MODID);

            // Client → Server packets
            registrar.playToServer(ColorUpdatePayload.TYPE, ColorUpdatePayload.STREAM_CODEC,
                    (payload, context) -> payload.handle(context));

            // Each handler delegates to the payload's own handle method with the context for the
            // receiving side.
            registrar.playToServer(ColorDisguisePacket.TYPE, ColorDisguisePacket.STREAM_CODEC,
                    (payload, context) -> payload.handle(context));

            // The payload's handler queues its work on the main thread and drops any colour list
            // that does not hold exactly six entries.
            registrar.playToServer(ColorBlockApplyPacket.TYPE, ColorBlockApplyPacket.STREAM_CODEC,
                    (payload, context) -> payload.handle(context));

            // Server → Client packets
            registrar.playToClient(ColorSyncPacket.TYPE, ColorSyncPacket.STREAM_CODEC,
                    (payload, context) -> payload.handle(context));
        });

        // ---- Client-Only Event Registrations (a dedicated server lacks their classes) ----
        if (!net.neoforged.fml.loading.FMLEnvironment.dist.isClient()) return;
        // Binds the picker menu type to its screen, so opening COLOR_PICKER_MENU on the client
        // shows a ColorPickerScreen.
        modEventBus.addListener((net.neoforged.neoforge.client.event.RegisterMenuScreensEvent e) -> {
            e.register(COLOR_PICKER_MENU.get(), (menu, inventory, title) -> new ColorPickerScreen(menu, inventory, title));
        });

        // ---- Client-Only Color Handlers ----
        modEventBus.addListener((net.neoforged.neoforge.client.event.RegisterColorHandlersEvent.Block e) -> {
            // Block tint for the Color Block: the tint index is passed straight through as the
            // face index of the block entity's colours.
            e.register(
                    (net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockAndTintGetter level,
                     net.minecraft.core.BlockPos pos, int tintIndex) -> {
                        // The level or position can be null, and the block entity may be missing
                        // or of another type; all of these fall through to -1, which leaves the
                        // texture untinted.
                        if (level != null && pos != null) {
                            net.minecraft.world.level.block.entity.BlockEntity be = level.getBlockEntity(pos);
                            if (be instanceof ColorBlockEntity cb) {
                                return cb.getFaceColor(tintIndex);
                            }
                        }
                        return -1;
                    },
                    COLOR_BLOCK.get()
            );
            // Register block colors for solid blocks
            for (int c = 0; c < 16; c++) {
                // The handler ignores state, level and position, so every placed block of one
                // colour and shade tints identically.
                for (int s = 0; s < 4; s++) {
                    // Copied into final locals because the lambda may only capture effectively
                    // final variables, and c and s keep changing.
                    final int colour = c;
                    final int shade = s;
                    e.register(
                            (state, level, pos, tintIndex) -> {
                                return com.priridor.content.blocks.solid.DyeColors.getColor(colour, shade);
                            },
                            SOLID_COLOR_BLOCKS[c][s]
                    );
                }
            }
        });
        // Item tint for the Color Block item, which has no block entity, so colours come from the
        // stack's data components.
        modEventBus.addListener((net.neoforged.neoforge.client.event.RegisterColorHandlersEvent.Item e) -> {
            e.register(
                    (stack, tintIndex) -> {
                        java.util.List<Integer> faces = stack.get(FACE_COLORS.get());
                        // The per-face list wins when it has an entry at this index, e.g. a
                        // six-entry list and tint index 2 returns faces.get(2); an empty or
                        // shorter list falls back to the single COLOR value.
                        if (faces != null && faces.size() > tintIndex) {
                            return faces.get(tintIndex);
                        }
                        Integer col = stack.get(COLOR.get());
                        // With neither component set, the item renders untinted.
                        return col != null ? col : -1;
                    },
                    COLOR_BLOCK_ITEM.get()
            );
            // Register item colors for solid blocks
            for (int c = 0; c < 16; c++) {
                // Mirrors the block loop, registered against each solid block's item so held and
                // placed blocks share one colour.
                for (int s = 0; s < 4; s++) {
                    final int colour = c;
                    final int shade = s;
                    e.register(
                            (stack, tintIndex) -> com.priridor.content.blocks.solid.DyeColors.getColor(colour, shade),
                            SOLID_COLOR_BLOCKS[c][s].asItem()
                    );
                }
            }

        });
    }
}
