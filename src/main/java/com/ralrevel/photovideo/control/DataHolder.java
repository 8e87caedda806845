/*
 * Keeps one process-wide map from string keys to lists of strings, reached through the lazily
 * created getInstance singleton. Callers save a list under a key, such as one of the DH_
 * constants, and later retrieve it by the same key.
 */
package com.ralrevel.photovideo.control;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataHolder {

    private static DataHolder mInstance;

    private Map<String, List<String>> data = new HashMap<>();


    public static DataHolder getInstance(){
        if (mInstance == null) {
            synchronized (DataHolder.class){
                if (mInstance == null){
                    mInstance = new DataHolder();
                }
            }
        }
        return mInstance;
    }

    private DataHolder(){
    }

    public void getData(){

    }

    public void save(String id, List<String> data){
        if (this.data != null) {
            // A second save with the same id replaces the earlier list.
            this.data.put(id, data);
        }
    }

    public Object retrieve(String id){
        if (data == null) {
            throw new RuntimeException("你必须先初始化");
        }
        if (mInstance == null){
            throw new RuntimeException("你必须先初始化");
        }
        // Returns null for an id never saved, and the result is typed Object, so callers must cast
        // it.
        return data.get(id);
    }

    public static final String DH_CURRENT_IMAGE_FOLDER_ITEMS = "dh_current_image_folder_items";
    public static final String DH_CURRENT_IMAGE_PREVIEW_ITEMS = "dh_current_image_preview_items";
}
