/*
 * Shows a narration popup for an asset that has a registered inspect task, building either an
 * image layout or a plain layout depending on the task's hasImage flag. A static map from asset to
 * AssetInspectTask is shared by all instances. Tasks enter it through add or
 * initializeAssetMessageMap, show opens a popup only for a registered asset in its last state, and
 * the constructor reads the task from that map before building the layout. Narrator textures are
 * cached in a second static map keyed by narrator name. The registered task ids are saved to and
 * restored from a user preference as a comma-separated string.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.quests.AssetInspectTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.OverlayContainer;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class InspectableAssetPopup extends PopUp implements IClickListener {
	
	public static int IMAGE_NARRATION_LENGTH = 145;
	public static int NARRATION_LENGTH = 200;
	/**
	 * Narrator texture cache keyed by name, including the "image_" prefix added in image mode, so
	 * the image and plain variants of one narrator are separate entries and each is loaded at most
	 * once.
	 */
	private static Map<String, TextureAsset> narratorAssetMap = new HashMap<String, TextureAsset>();
	/**
	 * Keyed by the task's target asset, so it holds at most one task per asset; a later add for
	 * the same asset replaces the earlier task.
	 */
	private static Map<Asset, AssetInspectTask> assetMessageMap = new HashMap<Asset, AssetInspectTask>();
	Label narrationTitleLabel = null;
	/**
	 * Kept as a cell so setNarrationText can reach the label in whichever layout created it.
	 */
	private Cell<com.badlogic.gdx.scenes.scene2d.ui.Label> narrationTextLabelCell = null;
	private TextureAssetImage narratorImage = null;
	private Asset asset = null;
	private AssetInspectTask assetInspectTask = null;
	
	private CustomSkin skin =  KiwiGame.getSkin();
	
	public InspectableAssetPopup (Asset asset) {
		super(WidgetId.INSPECTABLE_ASSET_POPUP);
		
		this.asset = asset;
		// Must be read before initializeLayout, which reads the narrator, text and title from it;
		// show constructs popups only for assets already in the map.
		this.assetInspectTask = assetMessageMap.get(this.asset);
	
		initializeLayout();
	}
	
	/**
	 * Looks up the shared map rather than the field, so it returns false for an asset with no
	 * registered task.
	 */
	private boolean hasImage() {
		AssetInspectTask task = assetMessageMap.get(asset);
		return task!=null?task.hasImage:false;
	}
	
	public static void add (AssetInspectTask assetInspectTask) {
		
		assetMessageMap.put(assetInspectTask.getTarget(), assetInspectTask);
	}
	
	/**
	 * Does nothing for a null state, an asset with no registered task, or a state that is not the
	 * asset's last one; otherwise it queues a new popup.
	 */
	public static void show(AssetState assetState) {
		if(assetState!=null && assetMessageMap.containsKey(assetState.getAsset()) && assetState.isLastState()) {
			PopupGroup.getInstance().addPopUp(new InspectableAssetPopup(assetState.getAsset()));
		}
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
	}

	/**
	 * The image layout places the title 86 scaled units below the top and pads the close button 11
	 * top and 10 right; the plain layout uses 62, 10 and 18. The title stays empty until
	 * setNarrationTitle runs.
	 */
	private void initHeader(LabelStyleName titleLabelStyle, UiAsset closeButtonAsset) {
		GameStack titleStack = new GameStack(WidgetId.TITLE_STACK, (int)this.getWidth(), 0);
		
		narrationTitleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label ("",  skin.getStyle(titleLabelStyle));
		narrationTitleLabel.setAlignment(Align.bottom,Align.center);
		titleStack.addActor(narrationTitleLabel);
		if(hasImage()) {
			titleStack.setY(getHeight() - AssetConfig.scale(86));
			addButton(closeButtonAsset, WidgetId.CLOSE_BUTTON).right().top().padTop(AssetConfig.scale(11)).padRight(AssetConfig.scale(10)).expand();
		} else {
			titleStack.setY(getHeight() - AssetConfig.scale(62));
			addButton(closeButtonAsset, WidgetId.CLOSE_BUTTON).right().top().padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(18)).expand();
		}
		addActor(titleStack);
	}
	
	private void initHeader() {
		initHeader(LabelStyleName.INSPECTABLE_ASSET_POPUP_TITLE,UiAsset.CLOSE_BUTTON_SMALL);
	}
	
	private void initImageHeader() {
		initHeader(LabelStyleName.INSPECTABLE_ASSET_POPUP_IMAGE_TITLE,UiAsset.CLOSE_BUTTON);
	}
	
	
	/**
	 * Stacks a wrapped description row above an OverlayContainer holding the inspectable image and
	 * a default narrator image, which setNarrator later replaces.
	 */
	protected void initializeImageLayout() {
		setBackground(UiAsset.BACKGROUND_FULLSCREEN);
		
		initImageHeader();
		
		Container narrationTextContainer = new Container(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label narrationTextLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label ("",  skin.getStyle(LabelStyleName.INSPECTABLE_ASSET_POPUP_IMAGE_DESC));
		narrationTextLabel.setWrap(true);
		narrationTextLabel.setAlignment(Align.center,Align.center);
		narrationTextLabelCell = narrationTextContainer.add(narrationTextLabel);
		// The preferred width leaves 40 scaled units of margin inside the window background.
		narrationTextLabelCell.prefWidth(UiAsset.BACKGROUND_FULLSCREEN_WINDOW.getWidth()-AssetConfig.scale(40)).padTop(AssetConfig.scale(8));
		narrationTextContainer.row();
		
		OverlayContainer imageContainer = new OverlayContainer();
		
		//Inspectable image
		TextureAsset imageAsset = getImageAsset();
		TextureAssetImage image = new TextureAssetImage(imageAsset);
		imageContainer.add(image, Config.INSPECTABLE_ASSET_NARRATOR_IMAGE_WIDTH-AssetConfig.scale(53), AssetConfig.scale(25));
		
		//Inspectable narrator image
		TextureAsset narratorAsset = getNarratorAsset(Config.INSPECTABLE_ASSET_POPUP_DEFAULT_NARRATOR_NAME);
		narratorImage = new TextureAssetImage (narratorAsset);
		imageContainer.add(narratorImage, AssetConfig.scale(-25), AssetConfig.scale(10));
		
		narrationTextContainer.add(imageContainer).expand().right().fill().padRight(AssetConfig.scale(20));
		
		// Centres horizontally: a popup 800 wide with a container 700 wide gives x = 50.
		narrationTextContainer.setX((getWidth() - narrationTextContainer.getWidth())/2f);
		narrationTextContainer.setY(AssetConfig.scale(12));

		addActor(narrationTextContainer);
	}
	
	/**
	 * Both branches must set narratorImage, narrationTextLabelCell and narrationTitleLabel,
	 * because the three setters at the end use all three.
	 */
	protected void initializeLayout() {
		
		if (hasImage()) {
			initializeImageLayout();
		} else { 
			setBackground(UiAsset.BACKGROUND_MEDIUM);
			initHeader();
			
			Container narrationTextContainer = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_2);
			
			TextureAsset narratorAsset = getNarratorAsset(Config.INSPECTABLE_ASSET_POPUP_DEFAULT_NARRATOR_NAME);
			narratorImage = new TextureAssetImage (narratorAsset);
			narratorImage.setX(AssetConfig.scale(-29));
			narratorImage.setY(AssetConfig.scale(8));

			narrationTextContainer.addActor(narratorImage);
		
			com.badlogic.gdx.scenes.scene2d.ui.Label narrationTextLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label ("",  skin.getStyle(LabelStyleName.INSPECTABLE_ASSET_POPUP_DESC));
			narrationTextLabel.setWrap(true);
			narrationTextLabel.setAlignment(Align.center);
			// Replaces the alignment set on the previous line, centring the text block while
			// left-aligning its lines.
			narrationTextLabel.setAlignment(Align.center,Align.left);
			narrationTextLabelCell = narrationTextContainer.add(narrationTextLabel).width(AssetConfig.scale(205)).expand().right().padRight(AssetConfig.scale(35)).top().padTop(AssetConfig.scale(20));
			narrationTextContainer.setX((getWidth() - narrationTextContainer.getWidth())/2f);
			narrationTextContainer.setY(AssetConfig.scale(32));
			addActor(narrationTextContainer);
			// Places the popup's centre at its parent's origin; only the plain layout does this.
			setX(-this.getWidth()/2f);
			setY(-this.getHeight()/2f);
		} 		
		
		// Replaces the default narrator image with the task's narrator and shows the title in
		// upper case.
		setNarrator(assetInspectTask.narrator);
		setNarrationText(assetInspectTask.narrationText);
		setNarrationTitle(assetInspectTask.narrationTitle.toUpperCase());
	}
	
	private void setNarrator(String narratorName) {
		TextureAsset narratorAsset = getNarratorAsset(narratorName);
		narratorImage.setAsset(narratorAsset);
	}
	
	private void setNarrationText(String narrationText) {
		narrationTextLabelCell.getWidget().setText(narrationText);
	}
	
	private void setNarrationTitle(String narrationTitle) {
		narrationTitleLabel.setText(narrationTitle);
	}
	
	private TextureAsset getImageAsset() {
		
		// The asset id names the image, giving a path of the form folder/id.png.
		String actualImagePath = Config.ASSET_FOLDER_INSPECTABLE_ASSET_POPUP+"/"+asset.id+".png";
		
		return TextureAsset.get(actualImagePath, 0, 0, Config.INSPECTABLE_ASSET_IMAGE_WIDTH, Config.INSPECTABLE_ASSET_IMAGE_HEIGHT, false);
	}
	
	/**
	 * In image mode, the name gets the "image_" prefix and the image-sized dimensions. For
	 * example, narrator "guide" is cached under "image_guide" and loaded from
	 * folder/narrator_image_guide.png. The second path passed to TextureAsset.get uses the default
	 * narrator name without that prefix.
	 */
	private TextureAsset getNarratorAsset (String narratorName) {
		int width = Config.INSPECTABLE_ASSET_NARRATOR_WIDTH;
		int height = Config.INSPECTABLE_ASSET_NARRATOR_HEIGHT;
		if (hasImage()) {
			narratorName = "image_"+narratorName;
			width = Config.INSPECTABLE_ASSET_NARRATOR_IMAGE_WIDTH;
			height = Config.INSPECTABLE_ASSET_NARRATOR_IMAGE_HEIGHT;
		}
		
		if(!narratorAssetMap.containsKey(narratorName)) {
			String actualImagePath = Config.ASSET_FOLDER_INSPECTABLE_ASSET_POPUP+"/narrator_"+narratorName+".png";
			String defaultImagePath = Config.ASSET_FOLDER_INSPECTABLE_ASSET_POPUP+"/narrator_"+Config.INSPECTABLE_ASSET_POPUP_DEFAULT_NARRATOR_NAME+".png";
			
			TextureAsset tAsset = TextureAsset.get(actualImagePath, defaultImagePath, 0, 0, width, height, false);
				
			
			narratorAssetMap.put(narratorName, tAsset);
		}
		return narratorAssetMap.get(narratorName);
	}
	
	@Override
	public  void click(IWidgetId widgetId) {
		// Closing notifies AssetInspectTask for this asset before the base class handles the
		// click.
		if(widgetId == WidgetId.CLOSE_BUTTON) {
			AssetInspectTask.notifyAction(asset);
		}
		super.click(widgetId);
	}
	
	/**
	 * Parses the comma-separated ids saved by convertMessageMaptoString. Entries that are not
	 * integers are skipped, and ids with no row are logged and skipped, so "3,x,7" loads tasks 3
	 * and 7. An SQLException ends the loop, but tasks already put in the map stay there.
	 */
	public static void initializeAssetMessageMap () {
		String assetInspectTaskIds = User.getPreference("kiwi_inspect_task_ids");
		if(assetInspectTaskIds != null && !assetInspectTaskIds.equals("")){
			String[] assetInspectTaskIdArray = assetInspectTaskIds.split(",");
			try {
				for (String taskIdString : assetInspectTaskIdArray) {
					int taskId = 0;
					try {
						taskId = Integer.parseInt(taskIdString);
					} catch (Exception e){
						continue;
					}
					AssetInspectTask assetInspectTask  = (AssetInspectTask) AssetHelper.getAssetInspectTaskDao().queryForId(taskId);
					if(assetInspectTask == null){
						Gdx.app.debug("WARNING", "Failed to load Asset Inspect Task for id = " + taskId);
					} else {
						assetMessageMap.put(assetInspectTask.getTarget(), assetInspectTask);
						Gdx.app.debug("LOADING_TAG", "Loaded Asset Inspect Task for id = " + taskId);
					}
				}
			} catch (SQLException ex) {
				Gdx.app.debug(InspectableAssetPopup.class.getName(), "Exception in getting the Asset inspect task dao.", ex);
			}
		} 
	}
	
	/**
	 * Joins the task ids in HashMap iteration order, so tasks 3 and 7 give "3,7," and then "3,7"
	 * once the trailing comma is cut. An empty map is stored as an empty string.
	 */
	public static void convertMessageMaptoString() {
		String assetInspectTaskIds = "";
		for (Asset asset : assetMessageMap.keySet()) {
			assetInspectTaskIds += assetMessageMap.get(asset).getTaskId() + ",";
		}
		if (!assetInspectTaskIds.equals("")){
			assetInspectTaskIds = assetInspectTaskIds.substring(0, assetInspectTaskIds.length() - 1);
		}
		User.setPreference("kiwi_inspect_task_ids", assetInspectTaskIds);
	}
	
}
