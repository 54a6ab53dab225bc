/*
 * Declares the mod's settings with ForgeConfigSpec and copies the loaded values into plain static
 * fields for fast reads. The static initializer builds both specs once when the class loads, and
 * WarWither registers them. When Forge fires ModConfigEvent.Loading on the mod bus,
 * onModConfigEvent matches the spec by identity and calls bakeCommonConfig, which copies each
 * CommonConfig value into the static field of the same name. Until that event arrives, those
 * static fields hold Java defaults (false, 0, 0.0), not the configured defaults.
 */
package com.braviren.warwither.client.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "warwither", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class OtherMainConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ClientConfig CLIENT;


    /**
     * The static fields from here down are the baked copies read by other code; they change only
     * when bakeCommonConfig runs.
     */
    public static boolean ReplaceWither;

    public static boolean GenerateOpeningAnimationAll;

    public static boolean ReplicateVanillaWitherBehaviorWithoutInheritance;

    public static boolean BossBaseAttributeCanUseConfig;

    public static boolean BossHasPercentageDamage;

    public static boolean BossHasDamageCap;

    public static boolean BossHasDamageCooldownTick;

    /**
     * Kept within 0 to 6 by the spec's range, with a default of 1.
     */
    public static int WarWitherBossBarColor;

    /**
     * Holds the packed int from the config (default 0x343434); the range starts at 0, so negative
     * ints fail validation.
     */
    public static int WarWitherBossBarNameColor;

    public static double WarWitherMaxHealth;

    public static double WarWitherMeleeDamage;

    public static double WarWitherFlyingSpeed;

    public static double WarWitherArmor;

    public static double WarWitherMovementSpeed;

    public static double WarWitherAttackKnockback;

    public static double WarWitherKnockbackResistance;

    public static int WarWitherSpellNormalLevel;

    public static double WarWitherAttackPercentage;

    public static double WarWitherMagicAttackPercentage;

    public static double WarWitherDamageCap;

    /**
     * Declared as a double even though its default is the whole number 20.
     */
    public static double WarWitherDamageCooldownTick;

    static {

        // configure runs the CommonConfig constructor against a fresh builder and returns both the
        // populated handles and the finished spec. Left and right must come from the same pair,
        // because the handles only read values from that spec.
        final Pair<CommonConfig, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMON = commonPair.getLeft();
        COMMON_SPEC = commonPair.getRight();

        final Pair<ClientConfig, ForgeConfigSpec> clientPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        CLIENT = clientPair.getLeft();
        CLIENT_SPEC = clientPair.getRight();
    }

    /**
     * Builds a night-config file at the given path, synced and autosaving, in REPLACE mode so that
     * saves overwrite the file instead of appending to it. load() runs before setConfig, so the
     * spec is attached to values already read from disk.
     */
    public static void loadConfig(ForgeConfigSpec config, String path) {
        final CommentedFileConfig file = CommentedFileConfig.builder(new File(path)).sync().autosave().writingMode(WritingMode.REPLACE).build();
        file.load();
        config.setConfig(file);
    }

    /**
     * Spec values can't be read before their spec is loaded, so this runs only from the Loading
     * handler. Each get() unboxes into the static field.
     */
    public static void bakeCommonConfig() {

        ReplaceWither = COMMON.ReplaceWither.get();

        GenerateOpeningAnimationAll = COMMON.GenerateOpeningAnimationAll.get();

        ReplicateVanillaWitherBehaviorWithoutInheritance = COMMON.ReplicateVanillaWitherBehaviorWithoutInheritance.get();


        BossBaseAttributeCanUseConfig = COMMON.BossBaseAttributeCanUseConfig.get();
        BossHasPercentageDamage = COMMON.BossHasPercentageDamage.get();
        BossHasDamageCap = COMMON.BossHasDamageCap.get();
        BossHasDamageCooldownTick = COMMON.BossHasDamageCooldownTick.get();


        WarWitherBossBarColor = COMMON.WarWitherBossBarColor.get();
        WarWitherBossBarNameColor = COMMON.WarWitherBossBarNameColor.get();

        WarWitherMaxHealth = COMMON.WarWitherMaxHealth.get();
        WarWitherMeleeDamage = COMMON.WarWitherMeleeDamage.get();
        WarWitherArmor = COMMON.WarWitherArmor.get();
        WarWitherMovementSpeed = COMMON.WarWitherMovementSpeed.get();
        WarWitherFlyingSpeed = COMMON.WarWitherFlyingSpeed.get();
        WarWitherAttackKnockback = COMMON.WarWitherAttackKnockback.get();
        WarWitherKnockbackResistance = COMMON.WarWitherKnockbackResistance.get();
        WarWitherSpellNormalLevel = COMMON.WarWitherSpellNormalLevel.get();
        WarWitherAttackPercentage = COMMON.WarWitherAttackPercentage.get();
        WarWitherMagicAttackPercentage = COMMON.WarWitherMagicAttackPercentage.get();
        WarWitherDamageCap = COMMON.WarWitherDamageCap.get();
        WarWitherDamageCooldownTick = COMMON.WarWitherDamageCooldownTick.get();
    }


    public static void bakeClientConfig() {
    }


    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent.Loading configEvent) {
        // Identity comparison works because each spec exists once as a static final instance. A
        // config whose spec matches neither branch is ignored. Only Loading is subscribed, and
        // Reloading is a separate event type, so the fields keep the values from the first load.
        if (configEvent.getConfig().getSpec() == OtherMainConfig.COMMON_SPEC) {
            bakeCommonConfig();
        } else if (configEvent.getConfig().getSpec() == OtherMainConfig.CLIENT_SPEC) {
            bakeClientConfig();
        }
    }
    /**
     * Each field is a handle into COMMON_SPEC. The constructor's push and pop calls set the
     * nesting of tables in the file: Main, then Attributes.Boss, then a War Wither table inside
     * Boss.
     */
    public static class CommonConfig {
        public final ForgeConfigSpec.BooleanValue ReplaceWither;
        public final ForgeConfigSpec.BooleanValue GenerateOpeningAnimationAll;
        public final ForgeConfigSpec.BooleanValue ReplicateVanillaWitherBehaviorWithoutInheritance;


        public final ForgeConfigSpec.BooleanValue BossBaseAttributeCanUseConfig;

        public final ForgeConfigSpec.BooleanValue BossHasPercentageDamage;

        public final ForgeConfigSpec.BooleanValue BossHasDamageCap;

        public final ForgeConfigSpec.BooleanValue BossHasDamageCooldownTick;

        public final ForgeConfigSpec.IntValue WarWitherBossBarColor;

        public final ForgeConfigSpec.IntValue WarWitherBossBarNameColor;

        public final ForgeConfigSpec.DoubleValue WarWitherMaxHealth;

        public final ForgeConfigSpec.DoubleValue WarWitherMeleeDamage;

        public final ForgeConfigSpec.DoubleValue WarWitherArmor;

        public final ForgeConfigSpec.DoubleValue WarWitherMovementSpeed;

        public final ForgeConfigSpec.DoubleValue WarWitherFlyingSpeed;

        public final ForgeConfigSpec.DoubleValue WarWitherAttackKnockback;

        public final ForgeConfigSpec.DoubleValue WarWitherKnockbackResistance;

        public final ForgeConfigSpec.IntValue WarWitherSpellNormalLevel;

        public final ForgeConfigSpec.DoubleValue WarWitherAttackPercentage;
        public final ForgeConfigSpec.DoubleValue WarWitherMagicAttackPercentage;

        public final ForgeConfigSpec.DoubleValue WarWitherDamageCap;
        public final ForgeConfigSpec.DoubleValue WarWitherDamageCooldownTick;

        public CommonConfig(ForgeConfigSpec.Builder builder) {
            builder.push(" ");
            builder.pop();
            // The Main table holds three toggles, with defaults false, true and false.
            builder.push("Main");

            // The first argument is the key stored in the file, and the comment is written above
            // it. Renaming a key leaves any saved value under the old name, so the entry falls
            // back to its default.
            this.ReplaceWither = builder.comment("Replace Wither").define("替换凋灵",false);
            this.GenerateOpeningAnimationAll = builder.comment("Generate Opening Animation All").define("任意方式生成拥有开场动画",true);
            this.ReplicateVanillaWitherBehaviorWithoutInheritance = builder.comment("Replicate Vanilla Wither Behavior Without Inheritance").define("模仿原版凋灵行为但不直接继承原版凋灵行为",false);

            builder.pop();


            // The two pushes put the boss-wide flags that follow directly in Attributes.Boss.
            builder.push("Attributes");
            builder.push("Boss");


            this.BossBaseAttributeCanUseConfig = builder.comment("Boss Base Attribute Can Use Config").define("Boss基础属性可以被配置影响",true);
            this.BossHasPercentageDamage = builder.comment("Boss Has Percentage Damage").define("Boss拥有百分比伤害",false);
            this.BossHasDamageCap = builder.comment("Boss Has Damage Cap").define("Boss拥有限伤",false);
            this.BossHasDamageCooldownTick = builder.comment("Boss Has Damage Cooldown Tick").define("Boss拥有无敌帧",false);

            // This third push nests the per-boss values one level deeper. The builder must be
            // balanced again before configure finishes the spec.
            builder.push("War Wither");


            this.WarWitherBossBarColor = builder.comment("War Wither Boss Bar Color").defineInRange("战争凋灵Boss血条颜色",1, 0 ,6);
            // Upper bound Integer.MAX_VALUE lets any non-negative int through.
            this.WarWitherBossBarNameColor = builder.comment("War Wither Boss Bar Name Color").defineInRange("战争凋灵Boss血条名字颜色",0x343434, 0 ,Integer.MAX_VALUE);


            // The comment text repeats the default as a separate literal, so changing a default
            // means changing its comment too. Every double entry here is bounded 0.0 to
            // Double.MAX_VALUE, so negative values fail validation.
            this.WarWitherMaxHealth = builder.comment("[Boss] Max Health : 600.0").defineInRange("War Wither Max Health", 600.0, 0.0D, Double.MAX_VALUE);
            this.WarWitherMeleeDamage = builder.comment("[Boss] Melee Damage : 20.0").defineInRange("War Wither Melee Damage", 20.0, 0.0D, Double.MAX_VALUE);
            this.WarWitherArmor = builder.comment("[Boss] Armor : 4.0").defineInRange("War Wither Armor", 4.0, 0.0D, Double.MAX_VALUE);
            this.WarWitherMovementSpeed = builder.comment("[Boss] Movement Speed : 0.60").defineInRange("War Wither Movement Speed", 0.60D, 0.0D, Double.MAX_VALUE);
            this.WarWitherFlyingSpeed = builder.comment("[Boss] Flying Speed : 0.60").defineInRange("War Wither Flying Speed", 0.60D, 0.0D, Double.MAX_VALUE);
            this.WarWitherAttackKnockback = builder.comment("[Boss] Attack Knockback : 2.0").defineInRange("War Wither Attack Knockback", 2.0D, 0.0D, Double.MAX_VALUE);
            this.WarWitherKnockbackResistance = builder.comment("[Boss] Knockback Resistance : 1.0").defineInRange("War Wither Knockback Resistance", 1.0D, 0.0D, Double.MAX_VALUE);
            // Whole-number setting with default 3 and range 0 to Integer.MAX_VALUE.
            this.WarWitherSpellNormalLevel = builder.comment("[Boss] Spell Normal Level : 3").defineInRange("War Wither Spell Normal Level", 3, 0, Integer.MAX_VALUE);


            this.WarWitherAttackPercentage = builder.comment("[Boss] Attack Percentage : 5.0").defineInRange("War Wither Attack Percentage", 5.0D, 0.0D, Double.MAX_VALUE);
            this.WarWitherMagicAttackPercentage = builder.comment("[Boss] Magic Attack Percentage : 5.0").defineInRange("War Wither Magic Attack Percentage", 5.0D, 0.0D, Double.MAX_VALUE);

            // Defined as a double: the comment shows 28, but the stored default is 28.0.
            this.WarWitherDamageCap = builder.comment("[Boss] Damage Cap : 28").defineInRange("War Wither Damage Cap", 28.0D, 0.0D, Double.MAX_VALUE);
            this.WarWitherDamageCooldownTick = builder.comment("[Boss] Damage Cooldown Tick : 20").defineInRange("War Wither Damage Cooldown Tick", 20.0D, 0.0D, Double.MAX_VALUE);

            // The three pops close War Wither, Boss and Attributes, in reverse order of the
            // pushes.
            builder.pop();
            builder.pop();
            builder.pop();
        }
    }
    /**
     * Defines no entries, so CLIENT_SPEC holds no values and bakeClientConfig has nothing to copy.
     */
    public static class ClientConfig {
        public ClientConfig(ForgeConfigSpec.Builder builder) {

        }
    }
}
