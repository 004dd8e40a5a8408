/*
 * Builds and caches compiled shader programs keyed by a base name, reading "<base>.vert" and
 * "<base>.frag" from the shader folder on the first request for that name. The cache is a single
 * static map shared by all callers: it is created lazily on lookup, disposeShaderProgram frees one
 * entry, and onExit frees every entry and drops the map so a later lookup starts over. A missing
 * vertex file falls back to a default vertex shader, while an unreadable fragment file or a failed
 * compile throws a GdxRuntimeException.
 */
package com.draviria.core.shaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.core.assets.GameAssetManager;

/**
 * 
 * A Quick Factory to hold and get shaders based on the shader name
 */
public class ShaderProgramFactory {
    /**
     * Null until the first lookup and again after onExit; each value is a compiled program owned
     * by this cache until it is disposed here.
     */
    private static ObjectMap<String, ShaderProgram> shaderMaps;

    private ShaderProgramFactory() {
    };

    private static String getVertexShaderForFile(String filename) {
        String vertexShader;
        try {
            FileHandle fh = Gdx.files.internal(filename);
            // Existence is checked through the asset resolver rather than the FileHandle; any read
            // error is caught and turned into null, which the caller reports as an exception.
            if (GameAssetManager.assetResolver.exists(filename, false)) {
                vertexShader = fh.readString();
            } else {
                // use the default vert shader if the file does not exist
                vertexShader = Gdx.files.internal(ShaderConfig.DUNGEON_DEFAULT_VERT_SHADER).readString();
            }

        } catch (Exception e) {
            vertexShader = null;
        }
        return vertexShader;
    }

    private static String getFragmentShaderForFile(String filename) {
        String fragShader;
        try {
            // There is no existence check or fallback here, so a missing fragment file makes
            // readString throw, prints the trace and returns null.
            fragShader = Gdx.files.internal(filename).readString();
        } catch (Exception ex) {
            ex.printStackTrace();
            fragShader = null;
        }
        return fragShader;
    }

    public static ShaderProgram getShaderForBaseName(String baseShaderName) {
        if (shaderMaps == null) {
            shaderMaps = new ObjectMap<>();
        }

        // A cache hit returns the same program object to every caller until it is disposed through
        // this class.
        ShaderProgram shaderProgram = shaderMaps.get(baseShaderName);
        if (shaderProgram == null) {
            String vertexShader = getVertexShaderForFile(ShaderConfig.SHADERS_BASE_FILE_PATH + baseShaderName + ".vert");
            String fragmentShader = getFragmentShaderForFile(ShaderConfig.SHADERS_BASE_FILE_PATH + baseShaderName + ".frag");

            if (vertexShader == null || fragmentShader == null) {
                throw new GdxRuntimeException("Vertex or Fragment Shadel text null for: " + baseShaderName);
            }
            shaderProgram = new ShaderProgram(vertexShader, fragmentShader);
            if (!shaderProgram.isCompiled()) {
                String log = shaderProgram.getLog();
                // The failed program is disposed before throwing so it is never cached, and the
                // next request for this name tries to build it again.
                shaderProgram.dispose();
                throw new GdxRuntimeException("Shader compile failed for: " + baseShaderName + "\n" + log);
            }
            shaderMaps.put(baseShaderName, shaderProgram);
        }
        return shaderProgram;
    }

    public static void disposeShaderProgram(String baseShaderName) {
        if (shaderMaps != null) {
            ShaderProgram shaderProgram = shaderMaps.get(baseShaderName);
            if (shaderProgram != null) {
                // Removing the entry before disposing it keeps the map from ever handing out a
                // disposed program.
                shaderMaps.remove(baseShaderName);
                shaderProgram.dispose();
            }
        }
    }

    public static void onExit() {
        if (shaderMaps != null) {
            for (ShaderProgram program : shaderMaps.values()) {
                program.dispose();
            }
            shaderMaps.clear();
            // Dropping the map lets a later getShaderForBaseName call rebuild the cache from
            // scratch.
            shaderMaps = null;
        }
    }
}
