/*
 * Moves a map character by turning a requested direction into per-axis velocities once GameMap
 * confirms the destination is walkable, and carries an optional speech dialog that follows it.
 * moveBy and tryTurn act only while state is 0 or 1, and state -1 freezes the avatar. tryTurn
 * slides the avatar along the perpendicular axis when two probed tiles both match, then asks the
 * shared GameCanvas to refresh. update has to run each tick so the dialog tracks the avatar and is
 * released once finished.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Avatar
extends Sprite {
    /**
     * Destination that replaces the current position in moveBy's walkability probe when moveMode
     * is 2; setTarget and tryTurn write it.
     */
    public int targetX;
    public int targetY;
    /**
     * Per-axis speed in pixels per step; moveBy and tryTurn set it to plus or minus moveStep, or
     * to 0 when stopping.
     */
    public int velocityX = 0;
    public int velocityY = 0;
    public int moveStep = 4;
    public static byte DIR_NONE = 0;
    public static byte DIR_DOWN = 2;
    public byte defaultDir = DIR_DOWN;
    /**
     * Movement state: -1 locks all movement, 0 and 1 allow walking, and 2, 4 and 10 survive moveBy
     * without walking.
     */
    public byte state = 0;
    public byte walkSpeed = 7;
    public Dialog dialog;
    public byte animIndex;
    public byte frameIndex;
    public String name = "";
    public int coins;
    public int extraValue;

    /**
     * Draws only the dialog; nothing is drawn when no dialog is attached.
     */
    public void draw(Graphics g) {
        if (this.dialog != null) {
            this.dialog.draw(g);
        }
    }

    /**
     * Sets position and target together so that a moveMode 2 probe starts from where the avatar
     * actually stands.
     */
    public final void setTarget(int x, int y) {
        this.targetX = x;
        this.x = x;
        this.targetY = y;
        this.y = y;
    }

    public void update() {
        if (this.dialog != null) {
            // Keeps the dialog anchored 45 pixels above the avatar's current position.
            this.dialog.setPosition(x, y - 45);
            if (this.dialog.isFinished()) {
                this.dialog = null;
            }
        }
    }

    /**
     * Returns true when the avatar ends up stopped and false when a velocity was set.
     */
    public boolean moveBy(int dx, int dy) {
        if (this.state == -1) {
            this.velocityY = 0;
            this.velocityX = 0;
            return true;
        }
        // Any other state, including 1, falls back to 0, so only 2, 4 and 10 skip the walk and
        // take the stop path at the end.
        if (this.state != 10 && this.state != 2 && this.state != 4) {
            this.state = 0;
        }
        if (this.state == 0 || this.state == 1) {
            this.state = 1;
            int fx = x;
            int fy = y;
            if (this.moveMode == 2) {
                fx = this.targetX;
                fy = this.targetY;
            }
            // Probes the cell the move would reach; a blocked cell zeroes both velocities instead
            // of moving partway.
            if (!GameMap.isWalkable(fx + dx, fy + dy)) {
                this.velocityY = 0;
                this.velocityX = 0;
                return true;
            }
            // Only the sign of each delta counts, so with moveStep 4, dx -3 gives velocityX -4; an
            // axis with a zero delta keeps its previous velocity.
            if (dx != 0) {
                if (dx > 0) {
                    this.velocityX = this.moveStep;
                } else {
                    this.velocityX = -this.moveStep;
                }
            }
            if (dy != 0) {
                if (dy > 0) {
                    this.velocityY = this.moveStep;
                } else {
                    this.velocityY = -this.moveStep;
                }
            }
            return false;
        }
        this.velocityY = 0;
        this.velocityX = 0;
        return true;
    }

    /**
     * Returns true only when a slide was started; the caller keeps its requested direction
     * otherwise.
     */
    public final boolean tryTurn(int dx, int dy) {
        if (this.state != 0 && this.state != 1) {
            return false;
        }
        int fx = x;
        if (this.moveMode == 0) {
            // With moveMode 0 the probe leads by 7 pixels, so x 100 and dx 1 probe at 107 and 108;
            // dx 0 also takes the +7 side.
            fx += dx < 0 ? -7 : 7;
        }
        if (dx != 0) {
            int diagonal = GameMap.tileAt(fx + dx, y - 24);
            int beside = GameMap.tileAt(fx, y - 24);
            // Both the tile beside the probe and the one diagonally ahead, 24 pixels above, must
            // be 39 before sliding up; the row below is tried next.
            if (diagonal == 39 && beside == 39) {
                this.velocityY = -this.moveStep;
                this.targetX = fx;
                GameCanvas.getInstance().refresh();
                return true;
            }
            diagonal = GameMap.tileAt(fx + dx, y + 24);
            beside = GameMap.tileAt(fx, y + 24);
            if (diagonal == 39 && beside == 39) {
                this.velocityY = this.moveStep;
                this.targetX = fx;
                GameCanvas.getInstance().refresh();
                return true;
            }
        } else if (dy != 0) {
            // Vertical requests mirror the horizontal case, testing columns 24 pixels left and
            // then right and fixing targetY instead of targetX.
            int diagonal = GameMap.tileAt(fx - 24, y + dy);
            int beside = GameMap.tileAt(fx - 24, y);
            if (diagonal == 39 && beside == 39) {
                this.velocityX = -this.moveStep;
                this.targetY = y;
                GameCanvas.getInstance().refresh();
                return true;
            }
            diagonal = GameMap.tileAt(fx + 24, y + dy);
            beside = GameMap.tileAt(fx + 24, y);
            if (diagonal == 39 && beside == 39) {
                this.velocityX = this.moveStep;
                this.targetY = y;
                GameCanvas.getInstance().refresh();
                return true;
            }
        }
        return false;
    }
}
