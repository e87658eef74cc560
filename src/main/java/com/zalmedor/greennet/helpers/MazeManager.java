package com.zalmedor.greennet.helpers;

import android.content.Context;

import app.helpers.StringDecryptor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmedor.greennet.callback.ResultCallback;
import com.zalmedor.greennet.model.Address;
import com.zalmedor.greennet.model.Endpoint;
import com.zalmedor.greennet.model.Maze;
import com.zalmedor.greennet.model.MazePosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the API endpoint. The maze (UserPrefs current_maze) is an encrypted list of endpoints, each with its
 * addresses; the first address that answers the backend ping becomes the API base URL (rectanglea_endpoint),
 * and the position where it was found is kept so that the next search starts there.
 */
public class MazeManager {
    public interface MazeCallback {
        void onAdStatus(boolean hasAd);
    }

    public static MazeManager create(MazeCallback callback, Context context) {
        return new MazeManager();
    }

    public static boolean isConfigured(Context context) {
        return !UserPrefs.getRectangleaEndpoint(context).equals("");
    }

    /** The API base URL that every request is built on. */
    public static String getApiKey(Context context) {
        return UserPrefs.getRectangleaEndpoint(context);
    }

    /** Pings the saved endpoint: onSuccess(true) while it answers, onFailure otherwise. */
    public static void sendStatus(Context context, ResultCallback callback) {
        BackendApi.pingBackend(getApiKey(context), context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Tries the maze's addresses from the saved position on; onSuccess with the MazePosition of the first
     * that answers, onFailure when the maze cannot be read or no address answers.
     */
    public void requestMaze(Context context, ResultCallback callback) {
        String json = StringDecryptor.decrypt(UserPrefs.getCurrentMaze(context), context);
        Maze maze;
        try {
            maze = json == null ? null : new Gson().fromJson(json, Maze.class);
        } catch (JsonParseException e) {
            maze = null;
        }
        if (maze == null || maze.getEndpoints() == null) {
            callback.onFailure(new Exception(MazePosition.MazePositionStatus.ERROR.name()));
            return;
        }
        UserPrefs.setMazeEditionCode(context, maze.getEditionCode());
        List<int[]> positions = new ArrayList<>();
        for (int i = 0; i < maze.getEndpoints().size(); i++) {
            for (int j = 0; j < ((Endpoint) maze.getEndpoints().get(i)).getAddresses().size(); j++) {
                positions.add(new int[]{i, j});
            }
        }
        int start = 0;
        for (int k = 0; k < positions.size(); k++) {
            if (positions.get(k)[0] == UserPrefs.getEndpointTypeIndex(context)
                    && positions.get(k)[1] == UserPrefs.getEndpointTypeInternalIndex(context)) {
                start = k;
            }
        }
        tryPosition(context, maze, positions, start, 0, callback);
    }

    private void tryPosition(Context context, Maze maze, List<int[]> positions, int start, int tried,
                             ResultCallback callback) {
        if (tried >= positions.size()) {
            callback.onFailure(new Exception(MazePosition.MazePositionStatus.ALL_BLOCKED.name()));
            return;
        }
        int[] position = positions.get((start + tried) % positions.size());
        Address address = (Address) ((Endpoint) maze.getEndpoints().get(position[0])).getAddresses().get(position[1]);
        BackendApi.pingBackend(address.getAddress(), context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                UserPrefs.setRectangleaEndpoint(context, address.getAddress());
                UserPrefs.setEndpointCode(context, address.getCode());
                UserPrefs.setEndpointTypeIndex(context, position[0]);
                UserPrefs.setEndpointTypeInternalIndex(context, position[1]);
                callback.onSuccess(new MazePosition(address, MazePosition.MazePositionStatus.SUCCESS));
            }

            @Override
            public void onFailure(Exception e) {
                tryPosition(context, maze, positions, start, tried + 1, callback);
            }
        });
    }
}
