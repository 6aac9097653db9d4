/*
 * Vindicator whose main hand always receives a sword or axe picked at random from the item
 * registry, whatever stack is supplied for that slot. Both the spawn-equipment hook m_213945_ and
 * the m_8061_ override draw through getRandomWeapon. m_7895_ and m_7472_ have empty bodies, so the
 * parent's versions of those hooks never run.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class DamagedVindicator extends Vindicator {
    private static final Random RANDOM = new Random();

    public DamagedVindicator(EntityType<? extends Vindicator> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        super.m_213945_(pRandom, pDifficulty);
        ItemStack weapon = getRandomWeapon();
        this.m_8061_(EquipmentSlot.MAINHAND, weapon);
    }

    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse) {
    }

    private ItemStack getRandomWeapon() {
        // Rebuilt by scanning every registered item on each call. A sword is judged by m_43299_
        // and an axe by m_41008_, and either is kept when that value lies in 4 to 20 inclusive, so
        // 4.0 and 20.0 qualify but 3.5 does not.
        List<ItemStack> Weapons = new ArrayList<>();

        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof SwordItem sword) {
                float Damage = sword.m_43299_();
                if (Damage >= 4.0F && Damage <= 20.0F) {
                    Weapons.add(new ItemStack(item));
                }
            } else if (item instanceof AxeItem axe) {
                float Damage = axe.m_41008_();
                if (Damage >= 4.0F && Damage <= 20.0F) {
                    Weapons.add(new ItemStack(item));
                }
            }
        }

        // If no sword or axe qualifies, Items.f_42386_ becomes the only candidate, so nextInt
        // never receives a zero bound.
        if (Weapons.isEmpty()) {
            Weapons.add(new ItemStack(Items.f_42386_));
        }

        return Weapons.get(RANDOM.nextInt(Weapons.size())).m_41777_();
    }

    @Override
    public void m_8061_(EquipmentSlot pSlot, ItemStack pStack) {
        // A main-hand stack passed by a caller is ignored and replaced by a fresh random pick;
        // every other slot takes pStack unchanged.
        if (pSlot == EquipmentSlot.MAINHAND) {
            super.m_8061_(pSlot, this.getRandomWeapon());
        } else {
            super.m_8061_(pSlot, pStack);
        }
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
    }
}
