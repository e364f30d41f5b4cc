/*
 * Shows a picker of ten sound entries and preloads nine raw tunes into one SoundPool. onCreate
 * builds the pool, loads the tunes and fills a list whose first entry is "No sound". It shows that
 * list in a RecyclerView through SoundAdapter and passes this activity to the back, selection and
 * apply listeners. The pool, the sound ids and selectedSound are public fields, so any class
 * holding this activity can read them. onDestroy frees the pool.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import app.handlers.SoundsBackListener;
import app.handlers.SoundsDoneListener;
import app.handlers.SoundsSelectListener;

import app.models.SoundItem;

import app.sounds.SoundAdapter;

import java.util.ArrayList;

public class SoundsActivity extends AppCompatActivity {
    public SoundPool soundPool;
    public int soundId1, soundId2, soundId3, soundId4, soundId5, soundId6, soundId7, soundId8, soundId9;
    public ImageView backButton;
    public RecyclerView soundList;
    public Button applyButton;
    public ArrayList soundItems;
    public SoundAdapter adapter;
    /**
     * Starts at -1, which lies outside the list positions 0 to 9.
     */
    public int selectedSound;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sounds);

        selectedSound = -1;

        backButton = findViewById(R.id.ivBackId);
        soundList = findViewById(R.id.rvSoundsId);
        applyButton = findViewById(R.id.btnSelectId);

        // With a limit of one stream, starting a second play makes SoundPool drop one of the two,
        // so tunes never overlap.
        soundPool = new SoundPool.Builder().setMaxStreams(1).
                setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).
                        setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()).build();

        // load returns an id at once but decodes in the background, so playing an id before its
        // load finishes can produce no sound.
        soundId1 = soundPool.load(this, R.raw.tune1, 1);
        soundId2 = soundPool.load(this, R.raw.tune2, 1);
        soundId3 = soundPool.load(this, R.raw.tune3, 1);
        soundId4 = soundPool.load(this, R.raw.tune4, 1);
        soundId5 = soundPool.load(this, R.raw.tune5, 1);
        soundId7 = soundPool.load(this, R.raw.tune7, 1);
        soundId8 = soundPool.load(this, R.raw.tune8, 1);
        soundId6 = soundPool.load(this, R.raw.tune6, 1);
        soundId9 = soundPool.load(this, R.raw.tune9, 1);

        soundItems = new ArrayList();
        // Index 0 is the no-sound entry, so "Sound n" sits at index n.
        soundItems.add(new SoundItem("No sound"));
        soundItems.add(new SoundItem("Sound 1"));
        soundItems.add(new SoundItem("Sound 2"));
        soundItems.add(new SoundItem("Sound 3"));
        soundItems.add(new SoundItem("Sound 4"));
        soundItems.add(new SoundItem("Sound 5"));
        soundItems.add(new SoundItem("Sound 6"));
        soundItems.add(new SoundItem("Sound 7"));
        soundItems.add(new SoundItem("Sound 8"));
        soundItems.add(new SoundItem("Sound 9"));

        soundList.setHasFixedSize(true);
        soundList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SoundAdapter(this, soundItems);
        soundList.setAdapter(adapter);

        backButton.setOnClickListener(new SoundsBackListener(this));
        // The selection callback is set on the adapter's public field after setAdapter, still
        // inside onCreate and so before any row can be tapped.
        adapter.listener = new SoundsSelectListener(this);
        applyButton.setOnClickListener(new SoundsDoneListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundPool.release();
        // Because the field is nulled after release, any later play through it throws instead of
        // using a released pool.
        soundPool = null;
    }
}
