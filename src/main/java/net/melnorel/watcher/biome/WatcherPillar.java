/*
 * Grows a one-block-wide column upward, one step per even world tick, stopping when the next spot
 * is occupied or after height steps. The caller drives it by passing the world time to
 * createPillar repeatedly, and finished tells it the growth is over. Each pillar picks once, at
 * construction, whether it places ECHO_SHELL with class_5778 side growth or plain field_37568
 * blocks.
 */
package net.melnorel.watcher.biome;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5778;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;

public class WatcherPillar {
    private final class_1937 world;
    private final int height;
    private boolean crooked = false;
    public boolean finished = false;

    private int tries = 0;
    private class_2338 curPos;
    private final boolean echo;

    public WatcherPillar(class_1937 world, class_2338 pos, int height) {
        this.world = world;
        this.height = height;
        this.curPos = pos;
        // One in three pillars uses the echo variant.
        this.echo = world.method_8409().method_43048(3) == 0;
    }

    public void createPillar(long time) {
        if(this.curPos == null || this.finished)
            return;

        // Odd ticks place nothing but still reach the height check below, so a height of 10 takes
        // about 20 ticks.
        if(time % 2 == 0) {
            if(!world.method_8320(this.curPos).method_26215()) {
                this.finished = true;
                return;
            }

            this.world.method_8501(this.curPos, echo ? SculkWorm.ECHO_SHELL.method_9564() : class_2246.field_37568.method_9564());
            // the pillar may bend sideways once
            if(!this.crooked && this.world.field_9229.method_43048(4) == 0) {
                if(echo) {
                    class_2680 newState = ((class_5778) class_2246.field_37569).method_33362(this.world.method_8320(this.curPos.method_10084()), this.world, this.curPos.method_10093(class_2350.field_11036), class_2350.field_11033);
                    if(newState != null)
                        this.world.method_8501(this.curPos.method_10084(), newState);
                }

                this.crooked = true;
                this.curPos = this.curPos.method_10093(Utils.randomHorizontal());
            } else {
                if(this.world.field_9229.method_43048(2) == 0 && echo) {
                    class_2350 dir = Utils.randomHorizontal();
                    class_2680 newState = ((class_5778) class_2246.field_37569).method_33362(this.world.method_8320(this.curPos.method_10093(dir)), this.world, this.curPos.method_10093(dir), dir.method_10153());
                    if(newState != null)
                        this.world.method_8501(this.curPos.method_10093(dir), newState);
                }

                this.curPos = this.curPos.method_10084();
            }

            // Counts steps, bends included, so a pillar holds at most height main blocks.
            this.tries++;
        }

        if(this.tries >= this.height)
            this.finished = true;
    }
}
