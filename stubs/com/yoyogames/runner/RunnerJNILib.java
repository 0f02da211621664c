package com.yoyogames.runner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the GameMaker runner's bridge to the game (the runner is the host program and is
 * not rebuilt here): the members that extensions call. It keeps each ds_map that an extension
 * creates and hands every async event, its type and map, to the host's side ({@link #host}).
 */
public final class RunnerJNILib {
    private static final List<Map<String, String>> maps = new ArrayList<>();

    /** The host's side: receives each async event (type, map). The host example prints them. */
    public static volatile BiConsumer<Integer, Map<String, String>> host = (type, map) -> { };

    private RunnerJNILib() {
    }

    /** Creates a ds_map, filled with the given keys (each with its text value, else its number). */
    public static synchronized int jCreateDsMap(String[] keys, String[] values, double[] numbers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; keys != null && i < keys.length; i++) {
            map.put(keys[i], values != null && values[i] != null ? values[i] : String.valueOf(numbers[i]));
        }
        maps.add(map);
        return maps.size() - 1;
    }

    public static synchronized void DsMapAddString(int map, String key, String value) {
        maps.get(map).put(key, value);
    }

    public static void CreateAsynEventWithDSMap(int map, int eventType) {
        Map<String, String> event;
        synchronized (RunnerJNILib.class) {
            event = maps.get(map);
        }
        host.accept(eventType, event);
    }
}
