/*
 * Reads a bundled asset file into one string, line by line.
 */
package com.lanravan.monsoonmusic.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * JSON获取工具类
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            try {
                while ((line = bf.readLine()) != null) {
                    // readLine drops line terminators and nothing is added back, so a three-line
                    // file "{", "\"a\":1", "}" comes back as {"a":1}.
                    stringBuilder.append(line);
                }
            } finally {
                // Closing in finally releases the asset stream even when readLine throws.
                bf.close();
            }
        } catch (IOException e) {
            // Read errors are only printed; the text read so far is returned, or an empty string
            // if the asset could not be opened.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
