/*
 * Reports whether a mod with id iceandfire is loaded.
 */
package ru.teltetix.nuhayupnosikillagers.utils;

import net.minecraftforge.fml.ModList;

public class CompatUtils {
    public static boolean IsIceAndFireLoaded() {
        return ModList.get().isLoaded("iceandfire");
    }
}
