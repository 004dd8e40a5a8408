/*
 * Ground and shoreline tiles drawn through the sprite cache. initializeAssets builds the texture
 * assets, areBaseTilesTextureLoaded copies their regions into one shared array, and each tile
 * reads its region from that array by image key, so those two calls must run before any tile is
 * drawn. Every constructed tile registers itself with the BASETILES sprite cache and the static
 * baseTiles list. Each tile reports layer 0, no flip or rotation, and a fixed scaled size.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.ISpriteCacheAsset;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.ui.basic.SpriteCacheManager;

import java.util.ArrayList;
import java.util.List;

public class BaseTile   implements ISpriteCacheAsset{
	
	private static PackedAsset[] 		baseTileTextureAssets;
	private static PackedAsset[] 		seaTileTextureAssets;
	/**
	 * Indexed by image key: land tiles first, then beach borders, then water borders, matching the
	 * fill order in areBaseTilesTextureLoaded.
	 */
	private static TextureRegion[] 		spriteRegions;
	/**
	 * Every constructed tile is appended here, and nothing in this class removes entries.
	 */
	public static List<BaseTile> baseTiles = new ArrayList<BaseTile>();
	
	private int  imageKey;
	private float x,y;
	
	public BaseTile(int _imageKey, float _x, float _y){
		
		this.imageKey = _imageKey;
		this.x = _x;
		this.y = _y;
		// The beach-border shift applies only while KiwiGame.baseTilesInitialized is false and
		// only on the default location. Example: with 4 land tiles and 3 beach borders, keys 4 to
		// 6 move down by the scaled 7 units, while key 7 and up (water borders) do not.
		if(KiwiGame.baseTilesInitialized == false)
		{
			if(GameLocation.DEFAULT.equals(Config.CURRENT_LOCATION))
			{
				/*Beach border tiles are shifted down on the default location.*/	
				if(_imageKey>=Config.BASETILES_COUNT && _imageKey<Config.BASETILES_COUNT + Config.getBEACH_BORDER_IMAGE_COUNT())
				{
					this.y = _y - AssetConfig.scale(7.0f);
				}
				
			}
			
		}
		
		SpriteCacheManager.addAssetToList(SpriteCacheManager.SpriteCacheType.BASETILES, this);
		BaseTile.baseTiles.add(this);
	}

	
	/**
	 * Returns true only when every land and sea asset reports loaded, so it can be called again
	 * until it does. The write index advances only for loaded assets, so regions sit at their
	 * image-key slots only on a call where all of them are loaded.
	 */
	static boolean areBaseTilesTextureLoaded()
	{
		int index = 0;
		boolean allLoaded = true;
		for(int i = 0; i < baseTileTextureAssets.length; i++) 
		{
			if(baseTileTextureAssets[i].isLoaded()) 
			{
				spriteRegions[index++] = baseTileTextureAssets[i].getTextureRegion();
			} 
			else 
			{
				allLoaded = false;
			}
		}
		
		for(int i = 0; i < seaTileTextureAssets.length; i++) 
		{
			if(seaTileTextureAssets[i].isLoaded()) 
			{
				spriteRegions[index++] = seaTileTextureAssets[i].getTextureRegion();
			} 
			else
			{
				allLoaded = false;
			}
		}
		return allLoaded;
	}
	
	/**
	 * Allocates the arrays that areBaseTilesTextureLoaded and getTextureRegion read, so it must
	 * run before both. Land tiles use frame names numbered from 1.
	 */
	public static void initializeAssets()
	{
		baseTileTextureAssets = new PackedAsset[Config.BASETILES_COUNT];
		seaTileTextureAssets = new PackedAsset[Config.getBEACH_BORDER_IMAGE_COUNT() + Config.getWATER_BORDER_IMAGE_COUNT() ];
		
		spriteRegions = new TextureRegion[baseTileTextureAssets.length + seaTileTextureAssets.length];
		
		//	Loading Base tiles
		String filePath = Config.BGS_FOLDER + Config.CURRENT_LOCATION.getPrefix() + Config.BASETILE_SPRITE_ASSET_NAME;
		for(int i = 0; i < baseTileTextureAssets.length; i++) 
		{
			baseTileTextureAssets[i] = PackedAsset.getTiledAsset(filePath, Config.LAND_BASE_TILE_NAME + (i + 1), 1, 1);
			baseTileTextureAssets[i].setAsBlockingAsset();
			baseTileTextureAssets[i].setAsInDisposableAsset();
			baseTileTextureAssets[i].isLoaded();
		}
		
		// count runs across both sea loops, so water borders follow the beach borders in
		// seaTileTextureAssets.
		int count = 0;
		//	Loading Sea Tiles
		for(int i = 0; i < Config.getBEACH_BORDER_IMAGE_COUNT(); i++,count++) 
		{
			// The name is the prefix plus "000" plus the 1-based number, so i = 0 gives "0001" and
			// i = 9 gives "00010".
			seaTileTextureAssets[count] = PackedAsset.getTiledAsset(filePath,Config.FINAL_BORDER_NAME + "000"  + (i + 1), 2, 2);
			seaTileTextureAssets[count].setAsBlockingAsset();
			seaTileTextureAssets[count].setAsInDisposableAsset();
			seaTileTextureAssets[count].isBlockingAsset();
		}
		for(int i = 0; i < Config.getWATER_BORDER_IMAGE_COUNT(); i++,count++) 
		{
			seaTileTextureAssets[count] = PackedAsset.getTiledAsset(filePath, Config.FINAL_WATER_TILE_NAME + "000"  + (i + 1), 2, 2);
			seaTileTextureAssets[count].setAsBlockingAsset();
			seaTileTextureAssets[count].setAsInDisposableAsset();
			seaTileTextureAssets[count].isBlockingAsset();
		}
	}

	@Override
	public TextureRegion getTextureRegion() 
	{
		// Returns null until areBaseTilesTextureLoaded has filled this slot.
		return spriteRegions[this.imageKey];
	}
	@Override
	public boolean getFlipX() {
		return false;
	}
	@Override
	public boolean getFlipY() {
		return false;
	}
	@Override
	public int getLayer() {
		return 0;
	}
	@Override
	public float getScaleX() {
		// The per-axis tile adjustment is added to the global scale.
		return Config.SCALE + Config.BASETILE_ADJUST_X;
	}
	@Override
	public float getScaleY() {
		return Config.SCALE + Config.BASETILE_ADJUST_Y;
	}
	@Override
	public float getRotation() {
		return 0;
	}
	@Override
	public float getX() {
		return this.x;
	}
	@Override
	public float getY() {
		return this.y;
	}
	@Override
	public float getWidth() {
		return AssetConfig.scale(Config.BASETILE_IMAGE_WIDTH);
	}
	@Override
	public float getHeight() {
		return AssetConfig.scale(Config.BASETILE_IMAGE_HEIGHT);
	}
}
