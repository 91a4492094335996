/*
 * Immutable pair of a drawable resource id and a raw sound resource id; MainActivity shows the
 * first and plays the second.
 */
package com.obbetix.funny.sounds.apps.games.prank;

public class Sound {
    private int imageResId;
    private int soundResId;

    public Sound(int imageResId, int soundResId) {
        this.imageResId = imageResId;
        this.soundResId = soundResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getSoundResId() {
        return soundResId;
    }
}
