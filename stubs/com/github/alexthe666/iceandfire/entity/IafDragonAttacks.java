// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.entity;

public class IafDragonAttacks {
    public enum Ground { BITE, SHAKE_PREY, TAIL_WHIP, WING_BLAST }
}
