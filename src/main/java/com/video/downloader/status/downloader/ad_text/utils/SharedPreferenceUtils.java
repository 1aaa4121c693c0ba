/*
 * Persists favourite emoticons as one Gson JSON array under FAVORITES in the private
 * EmotiFavourites preferences. addFavorite and removeFavorite each read the whole list through
 * getFavorites, change it and write it all back through saveFavorites. Matching relies on
 * EmotiModel's name-based equals, and every call re-reads storage because nothing is cached.
 */
package com.video.downloader.status.downloader.ad_text.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.downloader.status.downloader.ad_text.model.EmotiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite emoticons as a JSON list in SharedPreferences.
 */
public class SharedPreferenceUtils {
    public static final String PREFS_NAME = "EmotiFavourites";
    public static final String FAVORITES = "Favourite_Emoti";

    public SharedPreferenceUtils() {
    }

    public void saveFavorites(Context context, List<EmotiModel> favorites) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(FAVORITES, new Gson().toJson(favorites));
        // apply writes to disk in the background, but it updates the in-memory preferences at
        // once, so a following getFavorites sees the change.
        editor.apply();
    }

    public void addFavorite(Context context, EmotiModel model) {
        List<EmotiModel> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // contains uses EmotiModel.equals, so a second model with the same name is not added
        // twice.
        if (!favorites.contains(model)) {
            favorites.add(model);
        }
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, EmotiModel model) {
        List<EmotiModel> favorites = getFavorites(context);
        // With nothing ever saved, removal does nothing and writes nothing.
        if (favorites != null) {
            // Removes only the first equal entry.
            favorites.remove(model);
            saveFavorites(context, favorites);
        }
    }

    /**
     * Null when nothing was ever saved.
     */
    public List<EmotiModel> getFavorites(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returning null here keeps "never saved" apart from a saved empty list, which comes back
        // as an empty list.
        if (!preferences.contains(FAVORITES)) {
            return null;
        }
        // The TypeToken gives Gson the generic ArrayList<EmotiModel> type, so the elements are
        // built as EmotiModel objects.
        return new Gson().fromJson(preferences.getString(FAVORITES, null), new TypeToken<ArrayList<EmotiModel>>() {
        }.getType());
    }
}
