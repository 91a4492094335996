/*
 * Shows a large picture of the chosen sound and loops that sound while the user holds a finger on
 * it; if the hold lasts past 200 ms, the picture shakes. Two rows of thumbnails, built from lists
 * of Sound pairs shuffled on every launch, let the user pick the current picture and sound. A pick
 * made during a hold switches the playing sound at once. mSoundResId and motionAction are the
 * state shared between the touch handler and the thumbnail clicks, and every fourth pick asks the
 * base class for an interstitial.
 */
package com.obbetix.funny.sounds.apps.games.prank;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends InterstitialAdActivity {
    ImageView ivVibrate;
    MediaPlayer mediaPlayer;

    /**
     * Raw resource that playSound starts; it begins as the first entry of the shuffled first row
     * and changes on each thumbnail click.
     */
    private int mSoundResId;
    /**
     * Position in whichever row was clicked last, so the same number can refer to different Sounds
     * in the two rows.
     */
    private int mCurrentIndex;
    List<Sound> sounds = new ArrayList<>();
    List<Sound> sounds2nd = new ArrayList<>();
    private Handler animHandler = new Handler();
    private int selectCount;
    /**
     * 0 while a finger is down on the big picture and 1 otherwise; thumbnail clicks read it to
     * decide whether to restart playback.
     */
    private int motionAction = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        // Each list comes back with its first-added entry at index 0, but the shuffles below
        // reorder the whole list again, so any entry may end up first.
        sounds = createSounds();
        sounds2nd = create2ndSounds();

        Collections.shuffle(sounds);
        Collections.shuffle(sounds2nd);

        initSoundsShape();
        init2ndSoundsShape();

        // mCurrentIndex is still its default 0 here, so the picture set two lines below matches
        // this sound.
        mSoundResId = sounds.get(0).getSoundResId();

        ivVibrate = findViewById(R.id.iv_vibrate);
        ivVibrate.setImageResource(sounds.get(mCurrentIndex).getImageResId());

        ivVibrate.setOnTouchListener(onTouchListener);

        showBannerAd();
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true on ACTION_DOWN makes the view receive the later UP or CANCEL of this
            // gesture. The sound starts at once while the shake waits 200 ms, and removing any
            // earlier pending runnable first stops repeated presses from stacking delayed shakes.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                animHandler.removeCallbacks(animRunnable);
                animHandler.postDelayed(animRunnable, 200);
                playSound();
                motionAction = 0;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Removing the pending runnable cancels a shake that has not started yet if the
                // finger lifts within 200 ms. A cancelled gesture ends the hold the same way.
                animHandler.removeCallbacks(animRunnable);
                // Stops a shake that has already started; the removal above only covers one still
                // pending.
                ivVibrate.clearAnimation();
                stopSound();
                motionAction = 1;
                return false;
            }
            // Moves and other actions are not consumed and change no state.
            return false;
        }
    };
    /**
     * Posted with a delay from ACTION_DOWN, so only a press held longer than 200 ms shakes the
     * picture.
     */
    Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            animateView(ivVibrate);
        }
    };

    /**
     * Calling stopSound first releases any player still held, so at most one MediaPlayer exists at
     * a time. A new player is created on each call because mSoundResId may have changed since the
     * last press.
     */
    private void playSound() {
        stopSound();
        mediaPlayer = MediaPlayer.create(this, mSoundResId);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
    /**
     * Does nothing when no player exists; nulling the field afterwards is what lets later calls,
     * including the one from onDestroy, skip the release.
     */
    private void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    public void animateView(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        view.startAnimation(animation);

    }
    /**
     * Adds one thumbnail per entry of sounds to ll_sound_scroll, in list order. Picasso skips its
     * memory cache and shows the placeholder both while loading and on error. Each click listener
     * captures its own final copy of the loop index, since i keeps changing.
     */
    private void initSoundsShape() {
        LinearLayout llContainer = findViewById(R.id.ll_sound_scroll);
        LayoutInflater inflater = LayoutInflater.from(this);
        for(int i = 0; i < sounds.size(); i++) {
            View itemSound = inflater.inflate(R.layout.item_scroll, llContainer, false);
            ImageView ivShape = itemSound.findViewById(R.id.iv_scroll);

            Picasso.get().load(sounds.get(i).getImageResId())
                    .fit()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .into(ivShape);
            llContainer.addView(itemSound);

            final int position = i;
            ivShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivVibrate.setImageResource(sounds.get(position).getImageResId());
                    mCurrentIndex = position;
                    mSoundResId = sounds.get(position).getSoundResId();
                    selectAction();
                    // When a finger is still on the big picture, the loop restarts with the new
                    // sound; otherwise the pick takes effect on the next press.
                    if (motionAction == 0) {
                        playSound();
                    }
                }
            });
        }
    }
    /**
     * Same as initSoundsShape but for sounds2nd and the second row, so after a click here
     * mCurrentIndex is a position in sounds2nd.
     */
    private void init2ndSoundsShape() {
        LinearLayout llContainer = findViewById(R.id.ll_sound_scroll_2nd);
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < sounds2nd.size(); i++) {
            View itemSound = inflater.inflate(R.layout.item_scroll, llContainer, false);
            ImageView ivShape = itemSound.findViewById(R.id.iv_scroll);

            Picasso.get().load(sounds2nd.get(i).getImageResId())
                    .fit()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .into(ivShape);
            llContainer.addView(itemSound);
            final int position = i;
            ivShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivVibrate.setImageResource(sounds2nd.get(position).getImageResId());
                    mCurrentIndex = position;
                    mSoundResId = sounds2nd.get(position).getSoundResId();
                    selectAction();
                    if (motionAction == 0) {
                        playSound();
                    }
                }
            });
        }
    }

    /**
     * Builds the 21 first-row pairs, each pairing a drawable with a raw clip.
     */
    private List<Sound> createSounds() {

        List<Sound> sounds = new ArrayList<>();

        sounds.add(createSound(R.drawable.access_denied_27, R.raw.access_denied_27));
        sounds.add(createSound(R.drawable.access_granted_26, R.raw.access_granted_26));
        sounds.add(createSound(R.drawable.applause_6, R.raw.applause_6));
        sounds.add(createSound(R.drawable.bike_bell_41, R.raw.bike_bell_41));
        sounds.add(createSound(R.drawable.body_fall_43, R.raw.body_fall_43));
        sounds.add(createSound(R.drawable.boo_7, R.raw.boo_7));
        sounds.add(createSound(R.drawable.broken_glass_63, R.raw.broken_glass_63));
        sounds.add(createSound(R.drawable.bubbles_54, R.raw.bubbles_54));
        sounds.add(createSound(R.drawable.burp_8, R.raw.burp_8));
        sounds.add(createSound(R.drawable.car_door_37, R.raw.car_door_37));
        sounds.add(createSound(R.drawable.car_start_38, R.raw.car_starta_38));
        sounds.add(createSound(R.drawable.chipmunk_35, R.raw.chipmunk_35));
        sounds.add(createSound(R.drawable.confused_dog_29, R.raw.confused_dog_29));
        sounds.add(createSound(R.drawable.cow_moo_44, R.raw.cow_moo_44));
        sounds.add(createSound(R.drawable.crickets_24, R.raw.crickets_24));
        sounds.add(createSound(R.drawable.cuckoo_47, R.raw.cuckoo_47));
        sounds.add(createSound(R.drawable.drum_roll_31, R.raw.drum_roll_31));
        sounds.add(createSound(R.drawable.fart_12, R.raw.fart_12));
        sounds.add(createSound(R.drawable.female_scream_22, R.raw.female_scream_22));
        sounds.add(createSound(R.drawable.flush_13, R.raw.flush_13));
        sounds.add(createSound(R.drawable.gong_14, R.raw.gong_14));

        // Keeps the first-added Sound at index 0 and shuffles only the rest; with entries A, B, C
        // the result is A followed by B and C in random order.
        Sound firstSound = sounds.get(0);
        sounds.remove(0);
        Collections.shuffle(sounds);
        sounds.add(0, firstSound);

        return sounds;
    }

    /**
     * Builds the 31 second-row pairs and orders them the same way.
     */
    private List<Sound> create2ndSounds() {
        List<Sound> sounds = new ArrayList<>();
        sounds.add(createSound(R.drawable.grunt_62, R.raw.grunt_62));
        sounds.add(createSound(R.drawable.head_shot_9, R.raw.head_shot_9));
        sounds.add(createSound(R.drawable.hi_laugh_65, R.raw.hi_laugh_65));
        sounds.add(createSound(R.drawable.hz_28_30, R.raw.hz_28_30));
        sounds.add(createSound(R.drawable.joke_drum_30, R.raw.joke_drum_30));
        sounds.add(createSound(R.drawable.ka_ching_20, R.raw.ka_ching_20));
        sounds.add(createSound(R.drawable.karate_42, R.raw.karate_42));
        sounds.add(createSound(R.drawable.knocking_21, R.raw.knocking_21));
        sounds.add(createSound(R.drawable.load_gun_15, R.raw.load_gun_15));
        sounds.add(createSound(R.drawable.meow_34, R.raw.meow_34));
        sounds.add(createSound(R.drawable.murder_mystery_17, R.raw.murder_mystery_17));
        sounds.add(createSound(R.drawable.nagging_73, R.raw.nagging_73));
        sounds.add(createSound(R.drawable.no_10, R.raw.no_10));
        sounds.add(createSound(R.drawable.party_guy_70, R.raw.party_guy_70));
        sounds.add(createSound(R.drawable.peel_off_39, R.raw.peel_off_39));
        sounds.add(createSound(R.drawable.police_siren_19, R.raw.police_siren_19));
        sounds.add(createSound(R.drawable.punch_74, R.raw.punch_74));
        sounds.add(createSound(R.drawable.race_by_40, R.raw.race_by_40));
        sounds.add(createSound(R.drawable.rubber_ducky_32, R.raw.rubber_ducky_32));
        sounds.add(createSound(R.drawable.shhh_90, R.raw.shhh_90));
        sounds.add(createSound(R.drawable.shoot_gun_16, R.raw.shot_gun_16));
        sounds.add(createSound(R.drawable.shut_up_49, R.raw.shut_up_49));
        sounds.add(createSound(R.drawable.snore_67, R.raw.snore_67));
        sounds.add(createSound(R.drawable.splash_64, R.raw.splash_64));
        sounds.add(createSound(R.drawable.storm_76,R.raw.storm_76));
        sounds.add(createSound(R.drawable.surprise_51, R.raw.surprise_51));
        sounds.add(createSound(R.drawable.the_nator_3, R.raw.the_nator_3));
        sounds.add(createSound(R.drawable.ticking_25, R.raw.ticking_25));
        sounds.add(createSound(R.drawable.what_71, R.raw.what_71));
        sounds.add(createSound(R.drawable.yawn_85, R.raw.yawn_85));
        sounds.add(createSound(R.drawable.yes_11, R.raw.yes_11));

        Sound firstSound = sounds.get(0);
        sounds.remove(0);
        Collections.shuffle(sounds);
        sounds.add(0, firstSound);

        return sounds;
    }

    private Sound createSound(int imageResId, int soundResId) {
        return new Sound(imageResId, soundResId);
    }

    /**
     * Releases the player so a looping sound does not keep playing after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopSound();
    }

    /**
     * The banner is requested at once but made visible only in onAdLoaded, so until then its
     * visibility is whatever the layout sets.
     */
    private void showBannerAd() {
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("ECDFDBCFBAA8EC46748A938B7ABE76D5")
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Asks for an interstitial on every fourth thumbnail click: counts 4, 8 and 12 leave remainder
     * 0. The result of showInterstitialAd is ignored, so if no ad is loaded at that moment the
     * chance is skipped until the next multiple of 4.
     */
    private void selectAction() {
        selectCount++;
        if (selectCount % 4 == 0) {
            showInterstitialAd();
        }
    }


}
