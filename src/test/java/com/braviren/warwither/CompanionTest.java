/*
 * Checks the war wither against shared Braviren settings and factions. These cover the boss
 * protections switched on by config flags or by the legend flag, the same-faction rule that spares
 * undead from the boss's explosions and death blast, and faction lookup. Tests change static
 * config values and restore them in finally blocks, so settings don't leak between tests.
 */
package com.braviren.warwither;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Braviren;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.WarWitherEntity;
import com.braviren.warwither.util.OtherEntityFactionFind;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import standin.boot.GameLoaderExtension;

@ExtendWith(GameLoaderExtension.class)
class CompanionTest {

    @Test
    void bossProtectionsApplyWhenTurnedOn() {
        try {
            Fight fight = new Fight();
            WarWitherEntity boss = fight.ready();
            // With the percentage flag off, the attack costs the player 20 of its 1000 health.
            AttackFind.attackAfter(boss, fight.player, 1.0F, 1.0F, false, 0.0F);
            assertEquals(980.0F, fight.player.m_21223_());
            assertFalse(boss.isLegendary());

            OtherMainConfig.BossHasPercentageDamage = true;
            // Zeroing f_19802_ before each hit keeps the previous hit's timer from swallowing the
            // next.
            fight.player.f_19802_ = 0;
            AttackFind.attackAfter(boss, fight.player, 1.0F, 1.0F, false, 0.0F);
            // The flag adds 50, which is 5% of the player's 1000 maximum. The magic hit then adds
            // 70, 7% of 1000 rather than of the 910 left, so both percentages run on maximum
            // health.
            assertEquals(980.0F - 20.0F - 50.0F, fight.player.m_21223_(), 0.01F);
            OtherMainConfig.WarWitherMagicAttackPercentage = 7.0D;
            fight.player.f_19802_ = 0;
            fight.player.m_6469_(AttackFind.findDamageType(boss, DamageTypes.f_268530_, boss), 4.0F);
            assertEquals(910.0F - 4.0F - 70.0F, fight.player.m_21223_(), 0.01F, "a magic hit of the boss takes the magic percentage");

            DamageSource playerHit = new DamageSource(DamageTypes.f_268566_, fight.player, fight.player);
            MainConfig.HasDamageCap.add("warwither:war_wither");
            boss.m_6469_(playerHit, 100.0F);
            // With warwither:war_wither in the damage-cap list, a 100-point hit costs the boss
            // only 28 of its 600.
            assertEquals(600.0F - 28.0F, boss.m_21223_(), 0.01F);

            OtherMainConfig.BossHasDamageCooldownTick = true;
            assertTrue(boss.isLegendary(), "all three protections on make it legendary");
            boss.f_19802_ = 0;
            assertTrue(boss.m_6469_(playerHit, 10.0F));
            // The first hit lands, a hit 15 ticks later is refused, and a hit 21 ticks after the
            // first lands.
            fight.tick(15);
            boss.f_19802_ = 0;
            assertFalse(boss.m_6469_(playerHit, 10.0F), "within the 20-tick damage cooldown");
            fight.tick(6);
            boss.f_19802_ = 0;
            assertTrue(boss.m_6469_(playerHit, 10.0F));
        } finally {
            MainConfig.HasDamageCap.clear();
            // Puts the statics back to the values the test started from, so the legend case below
            // shows that the flag alone turns all three protections on.
            OtherMainConfig.bakeCommonConfig();
        }
        WarWitherEntity legend = new Fight().ready();
        legend.setLegend(true);
        assertTrue(legend.hasPercentageDamage() && legend.hasDamageCap() && legend.hasDamageCooldownTick() && legend.isLegendary());
    }

    @Test
    void sameFactionAvoidanceSparesUndeadFromExplosionsAndTheDeathBlast() {
        for (boolean avoid : new boolean[]{true, false}) {
            try {
                MainConfig.SameFactionAvoidDamage = avoid;
                Fight fight = new Fight();
                WarWitherEntity boss = fight.ready();
                WitherSkeleton skeleton = EntityType.f_20497_.m_20615_(fight.level);
                skeleton.m_7678_(boss.m_20185_() + 2.0D, boss.m_20186_(), boss.m_20189_(), 0.0F, 0.0F);
                fight.level.m_7967_(skeleton);
                fight.level.m_255391_(boss, skeleton.m_20185_(), skeleton.m_20186_(), skeleton.m_20189_(), 1.0F, false, Level.ExplosionInteraction.MOB);
                // The explosion goes off at the skeleton, 2 blocks east of the boss. With
                // avoidance on the undead skeleton keeps full health; with it off the skeleton is
                // hurt.
                assertEquals(avoid, skeleton.m_21223_() == skeleton.m_21233_(), "the boss's explosion");
                boss.m_6469_(new DamageSource(DamageTypes.f_268724_), 1000.0F);
                // The death blast comes on the 35th tick after the killing hit, so the player is
                // moved 2 blocks west of the boss just before it.
                fight.tick(34);
                fight.player.m_7678_(boss.m_20185_() - 2.0D, boss.m_20186_(), boss.m_20189_(), 0.0F, 0.0F);
                fight.tick(1);
                assertEquals(avoid, skeleton.m_21223_() == skeleton.m_21233_());
                assertTrue(fight.player.m_21223_() < 1000.0F, "a target that is not undead is hit either way");
            } finally {
                MainConfig.SameFactionAvoidDamage = true;
            }
        }
    }

    @Test
    void factionsComeFromTagsOrFactionNames() {
        Fight fight = new Fight();
        // CARVED counts as carved and HUMAN doesn't. A MIRA_MAU entity is in both Mira Mau
        // factions, a human given only the name mira_mau_brigade is in the brigade alone, and a
        // player is in neither.
        assertTrue(OtherEntityFactionFind.isCarved(Braviren.CARVED.get()));
        assertFalse(OtherEntityFactionFind.isCarved(Braviren.HUMAN.get()));
        HumanEntity tagged = Braviren.MIRA_MAU.get().m_20615_(fight.level);
        assertTrue(OtherEntityFactionFind.isFactionMiraMauTourGroup(tagged) && OtherEntityFactionFind.isFactionMiraMauBrigade(tagged));
        HumanEntity brigade = new HumanEntity(Braviren.HUMAN.get(), fight.level, "mira_mau_brigade");
        assertTrue(OtherEntityFactionFind.isFactionMiraMauBrigade(brigade));
        assertFalse(OtherEntityFactionFind.isFactionMiraMauTourGroup(brigade));
        assertFalse(OtherEntityFactionFind.isFactionMiraMauBrigade(fight.player));
    }
}
