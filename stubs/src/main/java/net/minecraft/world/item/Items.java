// Stand-in for Minecraft (the game, not rebuilt): the items that the mod names, and enough real ones for a
// mixed inventory across the sorter's categories, registered under their game ids.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.DataComponents.Food;
import net.minecraft.core.component.DataComponents.PotionContents;
import net.minecraft.core.component.DataComponents.Tool;
import net.minecraft.core.component.DataComponents.Weapon;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.Equippable;

public final class Items {

    /**
     * The game registers air as an AirItem, but here it is a plain Item.
     */
    public static final Item AIR = item("air");

    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(weapon(1561, ItemTags.SWORDS)));
    public static final Item IRON_SWORD = register("iron_sword", new Item(weapon(250, ItemTags.SWORDS)));
    public static final Item MACE = register("mace", new MaceItem(weapon(500)));
    public static final Item TRIDENT = register("trident", new TridentItem(new Item.Properties().durability(250)));
    public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384).tags(ItemTags.BOW_ENCHANTABLE)));
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().durability(465).tags(ItemTags.CROSSBOW_ENCHANTABLE)));
    /**
     * A plain Item, where the game's arrow is an ArrowItem, so instanceof tests on it differ.
     */
    public static final Item ARROW = item("arrow");
    public static final Item SHIELD = register("shield", new ShieldItem(new Item.Properties().durability(336)));
    public static final Item IRON_HELMET = item("iron_helmet", armor(165, EquipmentSlot.HEAD, ItemTags.HEAD_ARMOR));
    public static final Item DIAMOND_CHESTPLATE = item("diamond_chestplate", armor(528, EquipmentSlot.CHEST, ItemTags.CHEST_ARMOR));
    public static final Item LEATHER_BOOTS = item("leather_boots", armor(65, EquipmentSlot.FEET, ItemTags.FOOT_ARMOR));

    public static final Item IRON_PICKAXE = item("iron_pickaxe", tool(250, ItemTags.PICKAXES));
    public static final Item WOODEN_AXE = register("wooden_axe", new AxeItem(tool(59, ItemTags.AXES)));
    public static final Item IRON_SHOVEL = register("iron_shovel", new ShovelItem(tool(250, ItemTags.SHOVELS)));
    public static final Item IRON_HOE = register("iron_hoe", new HoeItem(tool(250, ItemTags.HOES)));
    public static final Item SHEARS = register("shears", new ShearsItem(tool(238)));
    public static final Item FISHING_ROD = register("fishing_rod", new FishingRodItem(new Item.Properties().durability(64)));
    public static final Item BRUSH = register("brush", new BrushItem(new Item.Properties().durability(64)));
    /**
     * A plain Item, while the game's compass is a CompassItem.
     */
    public static final Item COMPASS = item("compass");
    /**
     * A plain Item, while the game's water bucket is a BucketItem.
     */
    public static final Item WATER_BUCKET = item("water_bucket", new Item.Properties().stacksTo(1));
    public static final Item MILK_BUCKET = item("milk_bucket", new Item.Properties().stacksTo(1));

    public static final Item BREAD = item("bread", food(5, 1));
    public static final Item APPLE = item("apple", food(4, 1));
    public static final Item COOKED_BEEF = item("cooked_beef", food(8, 1));
    public static final Item CARROT = item("carrot", food(3, 1));
    public static final Item MUSHROOM_STEW = item("mushroom_stew", food(6, 1).stacksTo(1));
    /**
     * A plain Item, while the game's potion is a PotionItem.
     */
    public static final Item POTION = item("potion", component(DataComponents.POTION_CONTENTS, new PotionContents("water")).stacksTo(1));

    public static final Item DIAMOND = item("diamond");
    public static final Item EMERALD = item("emerald");
    public static final Item EMERALD_BLOCK = block("emerald_block");
    public static final Item IRON_INGOT = item("iron_ingot");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item GOLD_NUGGET = item("gold_nugget");
    public static final Item RAW_IRON = item("raw_iron");
    public static final Item IRON_ORE = block("iron_ore");
    public static final Item IRON_BLOCK = block("iron_block");
    public static final Item COAL = item("coal");
    /**
     * Redstone is a plain Item here, though in the game it is a BlockItem that places redstone
     * wire.
     */
    public static final Item REDSTONE = item("redstone");
    public static final Item QUARTZ = item("quartz");
    public static final Item AMETHYST_SHARD = item("amethyst_shard");

    public static final Item STICK = item("stick");
    /**
     * A plain Item, while in the game string is a BlockItem that places tripwire.
     */
    public static final Item STRING = item("string");
    public static final Item BONE = item("bone");
    public static final Item GUNPOWDER = item("gunpowder");
    public static final Item PAPER = item("paper");
    public static final Item LEATHER = item("leather");
    public static final Item FEATHER = item("feather");

    public static final Item STONE = block("stone");
    public static final Item COBBLESTONE = block("cobblestone");
    public static final Item OAK_PLANKS = block("oak_planks");
    public static final Item STONE_BRICKS = block("stone_bricks");
    public static final Item OAK_STAIRS = block("oak_stairs");
    public static final Item OAK_SLAB = block("oak_slab");
    public static final Item GLASS = block("glass");

    /**
     * Each dye is a plain Item here, unlike the game's DyeItem.
     */
    public static final Item WHITE_DYE = item("white_dye");
    public static final Item ORANGE_DYE = item("orange_dye");
    public static final Item MAGENTA_DYE = item("magenta_dye");
    public static final Item LIGHT_BLUE_DYE = item("light_blue_dye");
    public static final Item YELLOW_DYE = item("yellow_dye");
    public static final Item LIME_DYE = item("lime_dye");
    public static final Item PINK_DYE = item("pink_dye");
    public static final Item GRAY_DYE = item("gray_dye");
    public static final Item LIGHT_GRAY_DYE = item("light_gray_dye");
    public static final Item CYAN_DYE = item("cyan_dye");
    public static final Item PURPLE_DYE = item("purple_dye");
    public static final Item BLUE_DYE = item("blue_dye");
    public static final Item BROWN_DYE = item("brown_dye");
    public static final Item GREEN_DYE = item("green_dye");
    public static final Item RED_DYE = item("red_dye");
    public static final Item BLACK_DYE = item("black_dye");
    public static final Item WHITE_WOOL = block("white_wool");
    public static final Item RED_WOOL = block("red_wool");
    public static final Item BLUE_CARPET = block("blue_carpet");
    public static final Item RED_CONCRETE = block("red_concrete");

    public static final Item DIRT = block("dirt");
    public static final Item SAND = block("sand");
    public static final Item OAK_LOG = block("oak_log");
    public static final Item OAK_LEAVES = block("oak_leaves");
    public static final Item OAK_SAPLING = block("oak_sapling");
    public static final Item POPPY = block("poppy");
    /**
     * A plain Item, while the game's wheat seeds are a BlockItem that plants wheat.
     */
    public static final Item WHEAT_SEEDS = item("wheat_seeds");
    public static final Item WHEAT = item("wheat");

    public static final Item CRAFTING_TABLE = block("crafting_table");
    public static final Item CHEST = block("chest");
    public static final Item FURNACE = block("furnace");
    public static final Item TORCH = block("torch");
    public static final Item LADDER = block("ladder");

    public static final Item REDSTONE_TORCH = block("redstone_torch");
    public static final Item LEVER = block("lever");
    public static final Item PISTON = block("piston");
    public static final Item HOPPER = block("hopper");
    public static final Item RAIL = block("rail");

    /**
     * Plain Items, where the game's spawn eggs are SpawnEggItems.
     */
    public static final Item ZOMBIE_SPAWN_EGG = item("zombie_spawn_egg");
    public static final Item CREEPER_SPAWN_EGG = item("creeper_spawn_egg");

    /**
     * Egg and snowball are plain Items here, where the game uses EggItem and SnowballItem.
     */
    public static final Item EGG = item("egg", new Item.Properties().stacksTo(16));
    public static final Item SNOWBALL = item("snowball", new Item.Properties().stacksTo(16));
    public static final Item TOTEM_OF_UNDYING = item("totem_of_undying", new Item.Properties().stacksTo(1));

    private Items() {
    }

    private static Item register(String path, Item item) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(path), item);
    }

    private static Item item(String path) {
        return item(path, new Item.Properties());
    }

    private static Item item(String path, Item.Properties properties) {
        return register(path, new Item(properties));
    }

    private static Item block(String path) {
        return register(path, new BlockItem(new Item.Properties()));
    }

    private static <T> Item.Properties component(DataComponentType<T> type, T value) {
        return new Item.Properties().component(type, value);
    }

    private static Item.Properties food(int nutrition, float saturation) {
        return component(DataComponents.FOOD, new Food(nutrition, saturation));
    }

    @SafeVarargs
    private static Item.Properties weapon(int durability, TagKey<Item>... tags) {
        return component(DataComponents.WEAPON, new Weapon(1)).durability(durability).tags(tags);
    }

    @SafeVarargs
    private static Item.Properties tool(int durability, TagKey<Item>... tags) {
        return component(DataComponents.TOOL, new Tool(1.0F)).durability(durability).tags(tags);
    }

    private static Item.Properties armor(int durability, EquipmentSlot slot, TagKey<Item> tag) {
        return component(DataComponents.EQUIPPABLE, new Equippable(slot)).durability(durability).tags(tag);
    }
}
