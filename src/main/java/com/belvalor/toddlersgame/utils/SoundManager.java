/*
 * Keeps one static instance that loads a fixed set of named sound effects and looping music tracks
 * from a folder, then plays them by key. init must run before any play call, and keys must be
 * among those loaded there.
 */
package com.belvalor.toddlersgame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class SoundManager {
    private static final String TAG = "DEBUG:SoundManager";
    private static SoundManager instance;
    private String folder;

    /**
     * Replaces any earlier instance. Each file is resolved as folder + "/" + name, so folder
     * "audio" loads audio/drag_begin.wav.
     */
    public static void init(String folder) {
        instance = new SoundManager();
        instance.folder = folder;

        instance.sounds = new HashMap<String, Sound>();

        instance.loadSound("drag_begin", "drag_begin.wav");
        instance.loadSound("drag_end", "drag_end.wav");
        instance.loadSound("drag_cancel", "drag_cancel.wav");
        instance.loadSound("bubble_bang", "bubble_bang.wav");
        instance.loadSound("button_click", "button_click.wav");
        instance.loadSound("dialog_show", "dialog_show.wav");
        instance.loadSound("balloon_pop", "balloon_pop.wav");
        instance.loadSound("celebration", "celebration.wav");

        instance.musics = new HashMap<String, Music>();

        instance.loadMusic("background", "background.mp3");
        instance.loadMusic("menu_background", "menu_background.mp3");
    }

    public static void dispose() {
        instance.destroy();
    }

    public static SoundManager getInstance() {
        return instance;
    }

    private HashMap<String, Music> musics;
    private HashMap<String, Sound> sounds;

    private void loadMusic(String key, String path) {
        path = folder + "/" + path;
        Music music = Gdx.audio.newMusic(Gdx.files.internal(path));
        // Every track loops at half volume, so it plays until another playMusic call or dispose
        // stops it.
        music.setVolume(0.5f);
        music.setLooping(true);
        musics.put(key, music);
    }

    private void loadSound(String key, String path) {
        path = folder + "/" + path;
        Sound sound = Gdx.audio.newSound(Gdx.files.internal(path));
        sounds.put(key, sound);
    }

    private void stopAllMusic() {

        for(Music music : musics.values()) {
            music.stop();
        }
    }

    /**
     * Each call starts a new playback of the sound, so repeated calls may overlap.
     */
    public static void playSound(String key) {
        Sound sound = instance.sounds.get(key);
        sound.play();
        Gdx.app.log(TAG, "playSound " + key);
    }

    /**
     * A track that is already playing is left running rather than restarted. Otherwise every track
     * stops first, so tracks started here never overlap.
     */
    public static void playMusic(String key) {
        Music music = instance.musics.get(key);
        if(!music.isPlaying()) {
            instance.stopAllMusic();
            music.play();
        }

        Gdx.app.log(TAG, "playMusic " + key);
    }

    /**
     * Stops and releases every loaded track and sound. The instance stays referenced, so init must
     * run again before any further playback.
     */
    private void destroy() {
        for(Music music : musics.values()) {
            music.stop();
            music.dispose();
        }

        for(Sound sound : sounds.values()) {
            sound.stop();
            sound.dispose();
        }
    }
}
