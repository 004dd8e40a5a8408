/*
 * Builds a TiledMap in one pass over the parsed TMX tree: map attributes first, then every tileset
 * element, then every layer element, each layer's id list decoded by readTileIds and split into
 * rows. readProperties fills each of the three property maps the same way. A read failure in
 * either place is rethrown as a GdxRuntimeException.
 */
package com.draviria.animaltown.location;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.tiled.TiledLayer;
import com.badlogic.gdx.graphics.g2d.tiled.TiledMap;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.XmlReader;
import com.draviria.animaltown.CustomTileSet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Reads a TMX map (the Tiled editor's map file) into a TiledMap: its size, tile size and
 * properties, its tile sets with their own properties (as CustomTileSet), and its tile layers.
 * A layer's ids may be written as csv, as base64 (plain, zlib or gzip) or one tile element each.
 */
public class TiledLoader {

	public static TiledMap createMap(FileHandle tmxFile) {
		XmlReader.Element root;
		try {
			// Any IOException from the parse is wrapped with the file name, so callers only see
			// unchecked exceptions.
			root = new XmlReader().parse(tmxFile);
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't read map " + tmxFile, e);
		}
		TiledMap map = new TiledMap();
		map.tmxFile = tmxFile;
		map.orientation = root.getAttribute("orientation", "orthogonal");
		// These four attributes have no default, unlike the rest, so each must be present in the
		// map element.
		map.width = root.getIntAttribute("width");
		map.height = root.getIntAttribute("height");
		map.tileWidth = root.getIntAttribute("tilewidth");
		map.tileHeight = root.getIntAttribute("tileheight");
		readProperties(root, map.properties);

		for (XmlReader.Element element : root.getChildrenByName("tileset")) {
			CustomTileSet tileSet = new CustomTileSet();
			tileSet.name = element.getAttribute("name", "");
			tileSet.firstgid = element.getIntAttribute("firstgid", 1);
			// A tile set without its own tile size takes the map's, so the map size has to be read
			// before this loop.
			tileSet.tileWidth = element.getIntAttribute("tilewidth", map.tileWidth);
			tileSet.tileHeight = element.getIntAttribute("tileheight", map.tileHeight);
			tileSet.margin = element.getIntAttribute("margin", 0);
			tileSet.spacing = element.getIntAttribute("spacing", 0);
			XmlReader.Element image = element.getChildByName("image");
			// Without an image element the image name is the empty string.
			tileSet.imageName = image != null ? image.getAttribute("source") : "";
			readProperties(element, tileSet.getProperties());
			map.tileSets.add(tileSet);
		}

		for (XmlReader.Element element : root.getChildrenByName("layer")) {
			// A layer without its own size takes the map's width and height.
			TiledLayer layer = new TiledLayer(element.getAttribute("name", ""), element.getIntAttribute("width", map.width),
					element.getIntAttribute("height", map.height));
			readProperties(element, layer.properties);
			int[] ids = readTileIds(element.getChildByName("data"), layer.width * layer.height);
			// Rows run from the map's top, each from left to right.
			for (int row = 0; row < layer.height; row++) {
				// Row r starts at flat index r times width; e.g. with width 4, row 2 copies ids 8
				// to 11.
				System.arraycopy(ids, row * layer.width, layer.tiles[row], 0, layer.width);
			}
			map.layers.add(layer);
		}
		return map;
	}

	private static void readProperties(XmlReader.Element element, Map<String, String> properties) {
		XmlReader.Element list = element.getChildByName("properties");
		if (list != null) {
			for (XmlReader.Element property : list.getChildrenByName("property")) {
				// A repeated property name keeps the last value; a property without a value maps
				// to the empty string.
				properties.put(property.getAttribute("name"), property.getAttribute("value", ""));
			}
		}
	}

	/**
	 * Returns exactly count ids, so the data element must carry at least that many; any extra ids
	 * are ignored.
	 */
	private static int[] readTileIds(XmlReader.Element data, int count) {
		int[] ids = new int[count];
		String encoding = data.getAttribute("encoding", "");
		if (encoding.equals("csv")) {
			// Splitting on commas with their surrounding whitespace also takes the line breaks
			// between rows.
			String[] values = data.getText().trim().split("\\s*,\\s*");
			for (int i = 0; i < count; i++) {
				ids[i] = Integer.parseInt(values[i].trim());
			}
		} else if (encoding.equals("base64")) {
			String compression = data.getAttribute("compression", "");
			try {
				InputStream bytes = new ByteArrayInputStream(Base64Coder.decode(data.getText().trim()));
				// Any compression other than zlib or gzip reads the decoded bytes as they are.
				if (compression.equals("zlib")) {
					bytes = new InflaterInputStream(bytes);
				} else if (compression.equals("gzip")) {
					bytes = new GZIPInputStream(bytes);
				}
				DataInputStream in = new DataInputStream(bytes);
				try {
					// Each id is four bytes, lowest first.
					for (int i = 0; i < count; i++) {
						// readInt reads high byte first, so reversing turns bytes 05 00 00 00 into
						// 5 rather than 0x05000000.
						ids[i] = Integer.reverseBytes(in.readInt());
					}
				} finally {
					// Closing the outer stream also closes the wrapped inflater and byte streams.
					in.close();
				}
			} catch (IOException e) {
				throw new GdxRuntimeException("Couldn't read the tiles of a map layer", e);
			}
		} else {
			// With no encoding, each tile element gives one id, and a tile without a gid counts as
			// 0.
			Array<XmlReader.Element> tiles = data.getChildrenByName("tile");
			for (int i = 0; i < count; i++) {
				ids[i] = tiles.get(i).getIntAttribute("gid", 0);
			}
		}
		return ids;
	}
}
