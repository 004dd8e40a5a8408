/*
 * Runs a timed memory mini game inside a full-screen popup: a grid of tiles briefly shows where
 * chests are hidden, hides them, and the player must tap every chest tile before making three
 * wrong taps. The constructor builds the layout and the first puzzle; createPuzzle lays out each
 * grid, and act then steps through a chain of boolean phase flags (countdown, hide all, reveal
 * answers, play, finish, next round or end) using one shared timer. Clicks on tiles update the
 * counters and, once a round is decided, hand control back to act. After the last round or a loss,
 * act stashes the popup and opens the rewards popup.
 */
package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.PopUpMetaData;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MemoryGameMainPopUp extends GenericMiniGamePopup {
	/**
	 * Index of the tile tapped most recently; startRound resets it to -1.
	 */
	public int clickedIndex;
	public boolean singleReward;
	/**
	 * Set by stopUserFromClicking once a round is decided; act waits one second, then queues the
	 * next-round phase.
	 */
	private boolean waitforFinishGame;
	Container itemContainer;
	MemoryGameUIResource uiResource;
	private String mini_game_id;
	private String mini_game_source;

	// Game Attributes
	private HashMap<Integer,String> memoryMap;
	/**
	 * Counter labels for the top of the side panel, shown together as found and "/total".
	 */
	private Label foundTreasures, totalTreasureToBeFound;
	List<Integer> totalSpace;
	/**
	 * gridsPlayed counts rounds started and is lowered by one on a loss, so the rewards popup
	 * receives the number of rounds cleared; totalWrongAllowed is fixed at 3.
	 */
	private int gridsPlayed, totalCorrect, totalWrongs, totalWrongAllowed;
	private int blockDimension;
	UiAsset BG_TILE;
	/**
	 * One wrapper group per tile, at the same index as givenSquares; flipButton scales the wrapper
	 * rather than the tile itself.
	 */
	private Group[] eachBlockAsGroup;
	private String[] size;
	private MemoryBlock[] givenSquares;
	/**
	 * Key into memoryMap for the current grid size; nextPuzzleOrEnd keeps it between 1 and the
	 * largest key present.
	 */
	private int userLevel;
	/**
	 * Number of chests in a grid is always level plus this value.
	 */
	private int valueAddedToUserLavel;
	/**
	 * Stays true until the third wrong tap; it decides between the finished and the failed ending
	 * and gates the close button.
	 */
	public boolean keepPlayingGame;
	private boolean showAnimationNewRound;
	private boolean WaitforStartGame;
	private boolean WaitToshowAllBlackTiles;
	/**
	 * Tile indices that hold a chest in the current grid; its size is the number of correct taps
	 * needed.
	 */
	private ArrayList<Integer> answerListMap;
	private boolean gameOver;

	// UI Attributes
	private Container treasureCounterContainer;
	private VerticalContainer outerContainer;
	private Container roundAndChestHolderContainer;
	private VerticalContainer roundMarkerContainer;
	private VerticalContainer treasureChestContainer;
	public boolean allowClicking;
	Label nextRoundLabel;
	private boolean showLabel, roundStarted;
	/**
	 * NEXT is true and PREVIOUS false, so they only name the two values of the argument to
	 * nextPuzzleOrEnd.
	 */
	private boolean NEXT, PREVIOUS;
	/**
	 * One timer shared by every phase in act; each phase keeps the remainder with a modulo when it
	 * fires, so leftover time carries into the next phase.
	 */
	private float animation;
	Group flareGroupWhite, flareGroupRed;
	Image countDown1, countDown2, countDown3, countDownGo, finishedImg;
	protected Group uiGroup;
	private boolean showBlackTilesAfterCountdown;
	
	/**
	 * Being static, its value is shared by every instance; the constructor sets it true and the
	 * close button clears it before opening the cancel popup.
	 */
	public static boolean allowActToExecute;// Flag is use to pause the update method on act when pop-up is showing like cancel pop-up/reward etc;
	
	private boolean show1, show2, show3, showGo;// Flags Count Down method
	Label titleLabel;

	/**
	 * Taps are ignored until allowClicking is set at the end of a flip, so a tile cannot be
	 * counted while the board is still animating.
	 */
	ClickListener numberClickListener = new ClickListener() {
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event,
				float x, float y) {
			if(allowClicking){
			MemoryBlock button = (MemoryBlock) event.getListenerActor();
			button.setChecked(true);
			clickedIndex = button.getIndex();
			MemoryBlock.showReward = true;
			// A chest tile: reveal it by flipping, lock it and count it toward the round's target.
			if (givenSquares[clickedIndex].isAnswerSquare()) {
				flipButton(eachBlockAsGroup[clickedIndex]);
				button.setChecked(true);
				button.setTouchable(Touchable.disabled);
				SoundList.EventSoundList.DOOBER_DROP.play();
				totalCorrect++;
				foundTreasures.setText("" + totalCorrect);
				// All chests found, so the round is won and every tile is locked.
				if (totalCorrect == answerListMap.size()) {
					stopUserFromClicking();
				}
			} else {
				// A wrong tile gets an overlay image sized to the block, then is flipped and
				// locked like a correct one so it cannot be counted twice.
				Image resourceImage = new TextureAssetImage(
						UiAsset.WRONG_BLOCK_IMAGE);
				UiAsset.WRONG_BLOCK_IMAGE.getAsset().setAsInDisposableAsset();
				resourceImage.setWidth(blockDimension);
				resourceImage.setHeight(blockDimension);
				button.addActor(resourceImage);
				button.getChildren().get(0).setVisible(false);
				flipButton(eachBlockAsGroup[clickedIndex]);
				button.setChecked(true);
				button.setTouchable(Touchable.disabled);
				SoundList.EventSoundList.MATCH_FAIL.play();
				totalWrongs++;
				// The third wrong tap loses the game; lowering gridsPlayed makes the failed round
				// not count toward the rewards.
				if (totalWrongs == totalWrongAllowed) {
					keepPlayingGame = false;
					gridsPlayed--;
					stopUserFromClicking();
				}

			}
			}
		}
	};

	/**
	 * Sets up layout and state, then starts the first puzzle with the countdown;
	 * initializeBackground must run before createPuzzle because createPuzzle writes into the side
	 * panel labels.
	 */
	public MemoryGameMainPopUp(WidgetId widgetId, MemoryGameUIResource uiResource, String miniGameId, String source) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId, miniGameId, source);
		this.uiResource = uiResource;
		this.mini_game_id = miniGameId;
		this.mini_game_source = source;
		NEXT = true;
		PREVIOUS = false;
		allowActToExecute = true;
		nextRoundLabel = new Label("Next Round", KiwiGame.getSkin().getStyle(uiResource.getLabelStyleName(MemoryGameConfig.NEXT_GAME_TILE_TEXT_LABEL_NAME)));
		uiGroup = new Group();
		initializeBackground();
		int x = 3, y = x;
		// Counters start at zero for the first round; removeTiles resets them between rounds.
		totalCorrect = 0;
		totalWrongs = 0;
		gridsPlayed = 0;
		totalWrongAllowed = 3;

		memoryMap = new HashMap<Integer, String>();
		totalSpace = new ArrayList<Integer>();

		// Filling HashMap with level for 3*3 and so on
		for (int i = 1; i < 9; i++) {
			// Builds the level table, bumping columns on odd keys and rows on even ones: 1→"3,3",
			// 2→"3,4", 3→"4,4", 4→"4,5" and so on up to 8→"6,7".
			memoryMap.put(i, x + "," + y);
			if (i % 2 == 0)
				x++;
			else
				y++;
		}

		// Computing Size of Grid from GameParameter & userlevel
		size = GameParameter.memoryMiniGameStartingGrid.split(",");
		// Example: a starting grid of "3,4" gives 3 + 4 - 5 = 2, and memoryMap.get(2) is again
		// "3,4", so the sum maps back to the matching key.
		userLevel = Integer.parseInt(size[0]) + Integer.parseInt(size[1]) - 5;// -5
																				// because
																				// only
																				// 3*3
																				// 3*4
																				// are
																				// included
		valueAddedToUserLavel = 2;

		// pass is true only here, which starts the 3-2-1 countdown instead of the "next round"
		// label.
		createPuzzle(userLevel, true);
	}

	/**
	 * Builds the title bar, the brown play area (itemContainer) holding uiGroup for tiles, the
	 * side panel and the hidden next-round label, and registers the images later phases create.
	 */
	private void initializeBackground(){
		
		com.draviria.core.ui.basic.GameStack titleStack = initTitleAndCloseButton(UiText.MEMORY_GAME_POPUP_TITLE.getText(), (int) AssetConfig.scale(395), (int)getWidth(), UiAsset.CLOSE_BUTTON, uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_INTRO_TITLE_LABEL_STYLE), true);
		titleLabel = (Label) titleStack.findActor(POPUP_TITLE);
		
		TextureAssetImage mainBrownBg = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
		mainBrownBg.setWidth(AssetConfig.scale(757));
		mainBrownBg.setHeight(AssetConfig.scale(380));
		mainBrownBg.setScaling(Scaling.stretch);
		
		itemContainer = new Container((int)mainBrownBg.getWidth(),(int)(mainBrownBg.getHeight()));
		itemContainer.setX((getWidth() - itemContainer.getWidth()) / 2);
		itemContainer.setY((getHeight() - itemContainer.getHeight()) / 6);
		itemContainer.addActor(mainBrownBg);
		itemContainer.addActor(uiGroup);
		addActor(itemContainer);
		
		initializeSideContainer();
		
		nextRoundLabel.setAlignment(Align.center);
		nextRoundLabel.setX(AssetConfig.scale(210));
		nextRoundLabel.setY(itemContainer.getHeight()/2);
		itemContainer.addActor(nextRoundLabel);
		nextRoundLabel.setVisible(false);
		
		setRequiredAsset(UiAsset.MINI_GAME_COUNT_DOWN_3.getAsset());
		setRequiredAsset(UiAsset.MINI_GAME_COUNT_DOWN_2.getAsset());
		setRequiredAsset(UiAsset.MINI_GAME_COUNT_DOWN_1.getAsset());
		setRequiredAsset(UiAsset.WRONG_BLOCK_IMAGE.getAsset());
		setRequiredAsset(UiAsset.MINI_GAME_FINISHED.getAsset());
		setRequiredAsset(UiAsset.MINI_GAME_END.getAsset());
		BG_TILE = UiAsset.TILE_USED;
		BG_TILE.getAsset().setAsInDisposableAsset();
	}
	
	/**
	 * The treasure counter row must stay the first child of outerContainer, and its chest image
	 * the first child of that row, because createPuzzle swaps that image by position each round.
	 */
	private void initializeSideContainer(){
		outerContainer = new VerticalContainer();
		/*******************************TOP CONTAINER*****************************/
		treasureCounterContainer = new Container();
		treasureCounterContainer.add(getChestImage(1)).width(AssetConfig.scale(90)).height(AssetConfig.scale(50));
		Label.LabelStyle lstyle = KiwiGame.getSkin().getStyle(uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_GAME_ROUND_LABEL_STYLE));
		foundTreasures = new Label("0", lstyle);
		totalTreasureToBeFound = new Label("/0", lstyle);
		treasureCounterContainer.add(foundTreasures);
		treasureCounterContainer.add(totalTreasureToBeFound);
		outerContainer.add(treasureCounterContainer);
		
		/*****************Side Container**************/
		roundAndChestHolderContainer = new Container();
		roundMarkerContainer = new VerticalContainer();
		treasureChestContainer = new VerticalContainer();
		addSideGrid();
		outerContainer.add(roundAndChestHolderContainer);
		outerContainer.setX(AssetConfig.scale(617));
		outerContainer.setY((itemContainer.getHeight() - outerContainer.getHeight())/2);
		itemContainer.addActor(outerContainer);
	}
	/**
	 * Rebuilds the round and chest columns from scratch; nextPuzzleOrEnd calls it after every
	 * round so the highlighted row follows gridsPlayed.
	 */
	private void addSideGrid() {
		Label.LabelStyle lstyle = KiwiGame.getSkin().getStyle(uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_INTRO_DESC_LABEL_STYLE));
		roundAndChestHolderContainer.clear();
		roundMarkerContainer.clear();
		treasureChestContainer.clear();
		UiAsset grid = UiAsset.GRID,
		grid_h = UiAsset.GRID_HIGHLIGHTED;

		roundMarkerContainer.addImage(grid);
		// Negative top padding pulls each label up over the grid cell image added just before it.
		roundMarkerContainer.add(new Label(UiText.ROUND.getText(), lstyle)).padTop(-grid.getHeight());
		treasureChestContainer.addImage(grid);
		treasureChestContainer.add(new Label(UiText.CEST.getText(), lstyle)).padTop(-grid.getHeight());
		UiAsset cellBG;
		Image chestImage = null;
		for(int i = 0; i < GameParameter.memoryMiniGamePlayableGrids; i++) {
			// Highlights the row of the current round: with gridsPlayed at 3, index 2 (round 3) is
			// highlighted; before any round has started, row 0 is used.
			cellBG = (i == gridsPlayed - 1 || gridsPlayed == 0 && i == 0) ? grid_h  : grid ; 
			roundMarkerContainer.addImage(cellBG);
			roundMarkerContainer.add(new Label("" + (i + 1), lstyle)).padTop(-grid.getHeight()).padRight(AssetConfig.scale(-10));
		}

		for(int i = 0; i < GameParameter.memoryMiniGamePlayableGrids; i++) {
			cellBG = (i == gridsPlayed - 1 || gridsPlayed == 0 && i == 0) ? grid_h  : grid ;
			treasureChestContainer.addImage(cellBG);
			chestImage = getChestImage(i+1);
			treasureChestContainer.add(chestImage).padTop(-grid.getHeight()).height(AssetConfig.scale(25)).width(AssetConfig.scale(39));
		}
		roundAndChestHolderContainer.add(roundMarkerContainer);
		roundAndChestHolderContainer.add(treasureChestContainer);
	}

	/**
	 * Maps round numbers 1 to 6 to chest images of rising value; any other value returns null, and
	 * callers use the result directly.
	 */
	private TextureAssetImage getChestImage(int round) {
		TextureAssetImage image;
		switch(round) {
		case 1 : image = new TextureAssetImage(UiAsset.TREASURE_CHEST_WOOD);
		break;
		case 2: image = new TextureAssetImage(UiAsset.TREASURE_CHEST_BRONZE);
		break;
		case 3: image = new TextureAssetImage(UiAsset.TREASURE_CHEST_SILVER);
		break;
		case 4: image = new TextureAssetImage(UiAsset.TREASURE_CHEST_GOLD);
		break;
		case 5: image = new TextureAssetImage(UiAsset.TREASURE_CHEST_PLATINUM);
		break;
		case 6: image = new TextureAssetImage(UiAsset.TREASURE_CHEST_EBONY);
		break;
		default: image = null;
		break;
		}
		return image;
	}

	/**
	 * Lays out a fresh grid for the given level: picks the chest tiles at random, sizes and places
	 * every tile, then either starts the countdown or goes straight to the hide-all phase.
	 */
	private void createPuzzle(int level, boolean pass) {
		singleReward = false;
		keepPlayingGame = true; // only false if
								// totalWrong==totalLimit
		gridsPlayed++;
		foundTreasures.setText("" + 0);
		// Example: level 1 with the added value 2 needs 3 chests, shown as "/3".
		totalTreasureToBeFound.setText("/" + (valueAddedToUserLavel + level));
		((Container)outerContainer.getChildren().get(0)).getChildren().get(0).remove();
		// The counter's chest icon matches the current round's chest.
		Image chestImage = getChestImage(gridsPlayed);
		chestImage.setScale(0.4f,0.4f);
		 ((Container)outerContainer.getChildren().get(0)).addActorAt(0,chestImage);
		

		// The first number is used as the row count and the second as the column count.
		size = memoryMap.get(level).split(",");
		answerListMap = new ArrayList<Integer>();
		int totalX = Integer.parseInt(size[0]);
		int totalY = Integer.parseInt(size[1]);
		int Size = totalX * totalY;

		givenSquares = new MemoryBlock[totalX * totalY];
		eachBlockAsGroup = new Group[totalX * totalY];
		
		// Larger grids use smaller tiles so the grid fits the play area; six rows and above use
		// the smallest size.
		switch(totalX) {
		case 3: blockDimension = (int) AssetConfig.scale(98);
		break;
		case 4: blockDimension = (int) AssetConfig.scale(85);
		break;
		case 5: blockDimension = (int) AssetConfig.scale(71);
		break;
		default: blockDimension = (int) AssetConfig.scale(59);
		}

		int cutOffContainerWidth = (int) (AssetConfig.scale(442));
		// Integer arithmetic centres the grid in the left part of the play area; at a scale of 1,
		// a 3x3 grid of 98-pixel blocks starts at x = (442 - 294) / 2 = 74.
		float x = (cutOffContainerWidth - blockDimension*totalY)/2;
		float y = (itemContainer.getHeight()-blockDimension*totalX)/2;

		// creating List with all the values 0 to Size - 1
		for (int i = 0; i < Size; i++)
			totalSpace.add(i);

		// Shuffle value to get a different layout every grid
		Collections.shuffle(totalSpace);

		// The first (level + valueAddedToUserLavel) shuffled positions become the answers
		for (int i : totalSpace.subList(0, valueAddedToUserLavel + level))
			answerListMap.add(i);

		Group temp;
		// Tiles are numbered row by row: index i is row i / totalY, column i % totalY.
		for (int i = 0; i < Size; i++) {
			// Both tile images are loaded and marked on each pass, before any block uses them.
			UiAsset normalRegion = UiAsset.TILE_USED;
			UiAsset checkRegion = UiAsset.CHECK_TILE_USED;
			normalRegion.getAsset().load();
			checkRegion.getAsset().load();
			normalRegion.getAsset().setAsInDisposableAsset();
			checkRegion.getAsset().setAsInDisposableAsset();

			// Draw all the button(selected with answers(checked) and non-checked) on the grid!
			if (answerListMap.contains(i))
				givenSquares[i] = new MemoryBlock(normalRegion, checkRegion);
			else
				givenSquares[i] = new MemoryBlock(normalRegion, normalRegion);
			if (answerListMap.contains(i)) {
				// The chest image is scaled to the block size minus a margin, and stays hidden
				// until the tile is flipped during reveal or after a correct tap.
				Image resourceImage = getChestImage(gridsPlayed);
				float newScale = (blockDimension - AssetConfig
						.scale(20)) / resourceImage.getWidth();
				resourceImage.setScale(newScale);
				givenSquares[i].addActor(resourceImage);
				givenSquares[i].getChildren().get(0).setX(AssetConfig.scale(8));
				// The vertical offset of the chest image depends on the round.
				if(gridsPlayed > 3)
					givenSquares[i].getChildren().get(0).setY(AssetConfig.scale(12));
				else
					if(gridsPlayed % 2 !=0)
						givenSquares[i].getChildren().get(0).setY(AssetConfig.scale(15));
					else
						givenSquares[i].getChildren().get(0).setY(AssetConfig.scale(10));
				givenSquares[i].getChildren().get(0).setVisible(false);
				givenSquares[i].setAnswerSquare(true);
			}

			// start of a new row
			if (i % totalY == 0) {
				// At the start of each row, x goes back to the left edge of the centred grid.
				x = (cutOffContainerWidth - blockDimension*totalY)/2;
				// Only the first row keeps the starting y; every later row moves one block up.
				// Example: in a 3x4 grid, index 4 starts row two and 4 / 3 = 1 adds one block.
				y += (i / totalX) == 0 ? 0 : blockDimension;
			}
			
			givenSquares[i].setX(x);
			givenSquares[i].setY(y);
			givenSquares[i].setWidth(blockDimension);
			givenSquares[i].setHeight(blockDimension);
			
			x += blockDimension;
			givenSquares[i].setIndex(i);
			givenSquares[i].addListener(numberClickListener);
			temp = new Group();
			eachBlockAsGroup[i] = temp;
			temp.addActor(givenSquares[i]);
			uiGroup.addActor(temp);
		}

		// Only the first grid shows the countdown; later grids show the next-round label through
		// showAllBlackTiles.
		if (pass) {
			// first grid starts with the countdown
			show3 = true;
			showLabel = false;
		}else{
			showLabel = true;
			showAllBlackTiles();
		}
		
	}

	
	/**
	 * Turns every tile face-down and untouchable, sets the label text, and arms the act phase that
	 * later reveals the answers.
	 */
	private void showAllBlackTiles() {
		showBlackTilesAfterCountdown = false;
		// "@" is replaced by the round number and "#" by the chest count for the current level.
		nextRoundLabel.setText("  " + (UiText.NEXT_ROUND_TEXT.getText().replace("@", "" + gridsPlayed)).replace("#", "" + (userLevel + valueAddedToUserLavel)));
		
		if (showLabel) {
			nextRoundLabel.setVisible(true);
		}
		
		for (int i = 0; i < givenSquares.length; i++) {
			givenSquares[i].setChecked(false);
			givenSquares[i].setTouchable(Touchable.disabled);
			MemoryBlock.showReward = false;
		}
		SoundList.EventSoundList.SWAP_PIECE.play();
		WaitToshowAllBlackTiles = true;
	}

	/**
	 * Shows the board's answers by checking every tile and flipping the chest tiles; with pass
	 * set, act then waits two seconds before startRound.
	 */
	private void showAnswerInitial(boolean pass) {
		singleReward = false;
		MemoryBlock.showReward = true;
		for (int i = 0; i < givenSquares.length; i++) {
			givenSquares[i].setChecked(true);
			if(givenSquares[i].isAnswerSquare())
				flipButton(eachBlockAsGroup[i]);
		}
		if (pass) {
			WaitforStartGame = true;
		} 
	}

	/**
	 * Locks the whole board and arms the finish phase; it runs for both a won round and a lost
	 * game.
	 */
	private void stopUserFromClicking(){
		for (int i = 0; i < givenSquares.length; i++) 
			givenSquares[i].setTouchable(Touchable.disabled);
		
		waitforFinishGame = true;
	}
	
	/**
	 * Hides the answers again; roundStarted makes the end of the flip animation re-enable touch on
	 * all tiles, and allowClicking stays false until then.
	 */
	private void startRound() {
		MemoryBlock.showReward = false;
		roundStarted = true;
		allowClicking = false;
		for (int i = 0; i < givenSquares.length; i++) {
			givenSquares[i].setChecked(false);
			if(givenSquares[i].isAnswerSquare())
				flipButton(eachBlockAsGroup[i]);
		}

			singleReward = true;
			clickedIndex = -1;
	}

	// This is to make it blank after each pass to next level-can be inclusive in disposePuzzle()
	private void removeTiles() {
		// Detaches every tile and its wrapper from uiGroup and resets per-round counters and phase
		// flags so the next createPuzzle starts clean.
		for (int i = 0; i < givenSquares.length; i++) {
			uiGroup.removeActor(eachBlockAsGroup[i]);
			eachBlockAsGroup[i].removeActor(givenSquares[i]);
			givenSquares[i].clear();
			givenSquares[i].clearActions();
			givenSquares[i].remove();
			givenSquares[i] = null;
		}
		givenSquares = null;
		totalWrongs = 0;
		totalCorrect = 0;
		waitforFinishGame = false;
		WaitforStartGame = false;
		WaitToshowAllBlackTiles = false;
	}

	// Flush Everything(Level defined by user is not effected by this method)
	// Used when moving from level to level
	public void disposePuzzle() {
		// totalSpace must be emptied because createPuzzle appends indices 0 to Size-1 to it;
		// without this, old indices would stay in the list and could be picked as answers for a
		// smaller grid.
		removeTiles();
		// Clearing the positions so that every-time we get a different combination
		totalSpace.removeAll(totalSpace);
	}

	// Starts the next grid (one level up or down), or shows the end screen when the game is over
	public void nextPuzzleOrEnd(boolean next) {
		// Another grid is built only while rounds remain and the player has not lost; a lost game
		// always goes to the failed ending.
		if (gridsPlayed < GameParameter.memoryMiniGamePlayableGrids && keepPlayingGame) {
			disposePuzzle();
			if (next == NEXT) {
				// Moving up stops at the largest level in memoryMap (8), where the same size
				// repeats.
				if (memoryMap.get(userLevel + 1) != null) {
					userLevel++;
					createPuzzle(userLevel, false);
				} else
					createPuzzle(userLevel, false);
			} else if (next == PREVIOUS) {
				// Moving down stops at level 1, where the same size repeats.
				if (userLevel > 1) {
					userLevel--;
					createPuzzle(userLevel, false);
				} else
					createPuzzle(userLevel, false);
			}
		} else if (keepPlayingGame) {
				// All rounds cleared: the white flare and the finished image cover the play area
				// and gameOver starts the two-second wait before rewards.
				itemContainer.addActor(flareGroupWhite);
				finishedImg = new TextureAssetImage(
						UiAsset.MINI_GAME_FINISHED);
				UiAsset.MINI_GAME_FINISHED.getAsset()
						.setAsInDisposableAsset();
				finishedImg.setWidth(itemContainer.getWidth());
				finishedImg.setHeight(itemContainer.getHeight());
				finishedImg.setX((itemContainer.getWidth() - finishedImg
						.getWidth()) / 2);
				finishedImg.setY((itemContainer.getHeight() - finishedImg
						.getHeight()) / 2);
				itemContainer.addActor(finishedImg);
				SoundList.EventSoundList.POPUP_LEVELUP_XP.play();
				gameOver = true;
		} else {
			// Lost game: the red flare and the end image are shown instead.
			itemContainer.addActor(flareGroupRed);
			finishedImg = new TextureAssetImage(
					UiAsset.MINI_GAME_END);
			UiAsset.MINI_GAME_END.getAsset()
					.setAsInDisposableAsset();
			finishedImg.setWidth(itemContainer.getWidth());
			finishedImg.setHeight(itemContainer.getHeight());
			finishedImg.setX((itemContainer.getWidth() - finishedImg
					.getWidth()) / 2);
			finishedImg.setY((itemContainer.getHeight() - finishedImg
					.getHeight()) / 2);
			itemContainer.addActor(finishedImg);
			SoundList.EventSoundList.LARGE_BOMB.play();
			gameOver = true;
		}
		// Refresh the side panel so the highlight follows the new gridsPlayed.
		addSideGrid();
	}

	@Override
	public void click(IWidgetId widgetId) {
		// Only the close button is handled; once the game is lost it does nothing.
		final WidgetId widgetid = (WidgetId) widgetId;

		switch (widgetid) {
		case CLOSE_BUTTON:
			if (keepPlayingGame) {
				// Pausing act first means the phase timers do not advance while the cancel popup
				// is open.
				allowActToExecute = false;
				PopupGroup.getInstance().addPopUp(new MemoryGameCancelPopUp(WidgetId.MG_MEMORY_GAME_CANCEL_POPUP, this, uiResource, mini_game_id, mini_game_source));
			}
			break;
		}
	}

	@Override
	public boolean canBeOverridden(IWidgetId overRidingWidgetId) {
		// The connection error and this game's cancel popup may always cover this popup; anything
		// else follows the shared popup metadata for this widget.
		if (overRidingWidgetId.equals(WidgetId.GAME_CONNECTION_ERROR_POPUP) || overRidingWidgetId.equals(WidgetId.MG_MEMORY_GAME_CANCEL_POPUP)) {
			return true;
		}
		return PopUpMetaData.getCanBeOverridden(widgetId);
	}

	// This method so that code looks clean-not having animation code coupled
	// with any other code!
	public void addRotatingImageFlare(Container container, float scale,
			float x, float y) {
		// Builds two spinning flare groups; the white one is attached at once for the countdown,
		// the red one only when the game is lost.
		flareGroupWhite = new Group();
		flareGroupRed = new Group();

		Image flare = new TextureAssetImage(UiAsset.FLARE);
		// Offsetting the image by half its size puts its centre on the group origin, so the
		// rotation turns it in place.
		flare.setX(-UiAsset.FLARE.getWidth() / 2);
		flare.setY(-UiAsset.FLARE.getHeight() / 2);
		flareGroupWhite.addActor(flare);

		flare = new TextureAssetImage(UiAsset.FLARE);
		flare.setX(-UiAsset.FLARE.getWidth() / 2);
		flare.setY(-UiAsset.FLARE.getHeight() / 2);
		flareGroupRed.addActor(flare);

		container.setRequiredAsset(UiAsset.FLARE.getAsset());
		flareGroupWhite.setX(x);
		flareGroupWhite.setY(y);
		flareGroupWhite.setScale(scale);
		container.addActor(flareGroupWhite);
		// Rotates by -75 degrees each second, repeated a very large number of times so it keeps
		// spinning while shown.
		flareGroupWhite.addAction(Actions.repeat(1000000000,
				Actions.rotateBy(-75, 1)));

		flareGroupRed.setX(x);
		flareGroupRed.setY(y);
		flareGroupRed.setScale(scale);
		flareGroupRed.addAction(Actions.repeat(1000000000,
				Actions.rotateBy(-75, 1)));
	}

	/**
	 * Flips a tile by squeezing its wrapper horizontally to almost nothing and back, around the
	 * tile's centre; the end of the flip also unlocks the board after startRound.
	 */
	public void flipButton(Group tile) {

		float x = tile.getChildren().get(0).getX();
		tile.setOriginX(x + ((MemoryBlock) tile.getChildren().get(0)).getWidth() / 2);
		float y = tile.getChildren().get(0).getY();
		tile.setOriginY(y + ((MemoryBlock) tile.getChildren().get(0)).getHeight() / 2);

		final MemoryBlock memoryTile = (MemoryBlock) tile.getChildren().get(0);
		// First half: 0.2 s to collapse; at the edge-on moment the tile's onActionCompleted runs,
		// so its change of face happens while it is not visible.
		final Action hideAction = Actions.sequence(Actions.scaleTo(0.01f, 1, 0.2f),
		new Action() {
			@Override
			public boolean act(float delta) {
				memoryTile.onActionCompleted(null);
				return true;
			}
		});
		tile.addAction(hideAction);
		// Second half runs alongside the first but starts after a 0.2 s delay, so it begins as the
		// collapse ends and restores full width in another 0.2 s.
		final Action showAction = Actions.sequence(Actions
				.delay(0.2f), Actions.scaleTo(1, 1, 0.2f), new Action() {
			@Override
			public boolean act(float delta) {
				// Only the flip started by startRound re-enables the tiles, and only once, even
				// though several chest tiles flip at the same time.
				if (roundStarted) {
					for (int i = 0; i < givenSquares.length; i++) {
						givenSquares[i].setTouchable(Touchable.enabled);
					}
					roundStarted = false;
				}
				allowClicking = true;
				return true;
			}
		});
		tile.addAction(showAction);
	}

	// Drives the timed steps of the game: countdown, showing answers, round end
	@Override
	public void act(float delta) {
		// Phases run in this order: countdown, hide all, show answers, play, finish, next round,
		// then game over; each flag is cleared as the next is set, and all of them freeze while
		// allowActToExecute is false.
		super.act(delta);
		// Hide-all phase: waits 2 s when the round label is shown, otherwise 0.5 s, then reveals
		// the answers.
		if(WaitToshowAllBlackTiles && allowActToExecute){
			animation += delta;
			if(showLabel){
				if(animation>=2){
				animation %= 2;
				nextRoundLabel.setVisible(false);
				showAnswerInitial(true);
				WaitToshowAllBlackTiles = false;
				}
			}else{
				if(animation >= 0.5){
				animation %= 0.5f;
				showAnswerInitial(true);
				WaitToshowAllBlackTiles = false;
				}
			}
		}
		
		// answers stay visible for 2 seconds before the round starts
		if (WaitforStartGame && allowActToExecute) {
			// Answers stay visible for 2 s before the round starts.
			animation += delta;
			if (animation >= 2) {
				animation %= 2;
				WaitforStartGame = false;
				startRound();
			}
		}

		// One second after the board locks, the next-round phase is queued.
		if (waitforFinishGame && allowActToExecute) {
			animation += delta;
			if (animation >= 1) {
				animation %= 1;
				waitforFinishGame = false;
				if (totalWrongs != totalWrongAllowed) {
				}
					showAnimationNewRound = true;
			}
		}

		// After a further 0.6 s, a game lost on wrong taps calls nextPuzzleOrEnd with PREVIOUS,
		// and a won round calls it with NEXT.
		if (showAnimationNewRound && allowActToExecute) {
			animation += delta;
			if (animation >= 0.6) {
				animation %= 0.6f;
				showAnimationNewRound = false;
				if (totalWrongs == totalWrongAllowed)
					nextPuzzleOrEnd(PREVIOUS);
				else
					nextPuzzleOrEnd(NEXT);
			}
		}
		
		// Two seconds after an ending is shown, the board is cleared, this popup is stashed, and
		// the rewards popup gets the rounds cleared and whether the game ended without a loss.
		if(gameOver && allowActToExecute){
			animation += delta;
			if(animation>=2){
				animation %= 2;
				disposePuzzle();
				stash(false);
				gameOver = false;
				PopupGroup.getInstance().addPopUp(
						new MemoryGameRewardsPopUp(WidgetId.MG_MEMORY_GAME_REWARD_POPUP,
								uiResource, gridsPlayed, keepPlayingGame,mini_game_id, mini_game_source));
			}
		}
		
		// Countdown: 3 appears after 0.2 s, then 2, 1 and the end step each follow one second
		// later, each removing the previous image.
		if (show3 && allowActToExecute) {
			animation += delta;
			if(animation >= 0.2f){
				animation %= 0.2f;
			addRotatingImageFlare(itemContainer, 1, itemContainer.getWidth() / 2, itemContainer.getHeight() / 2);
			countDown3 = new TextureAssetImage(
					UiAsset.MINI_GAME_COUNT_DOWN_3);
			UiAsset.MINI_GAME_COUNT_DOWN_3.getAsset()
					.setAsInDisposableAsset();
			countDown3.setWidth(itemContainer.getWidth());
			countDown3.setHeight(itemContainer.getHeight());
			countDown3.setX((itemContainer.getWidth() - countDown3
					.getWidth()) / 2);
			countDown3.setY((itemContainer.getHeight() - countDown3
					.getHeight()) / 2);
			itemContainer.addActor(countDown3);
			SoundList.EventSoundList.BUTTON_TAP.play();
			show3 = false;
			show2 = true;
			}
		}

		if (show2 && allowActToExecute) {
			animation += delta;
			if (animation >= 1) {
				animation %= 1;
				itemContainer.removeActor(countDown3);
				countDown2 = new TextureAssetImage(
						UiAsset.MINI_GAME_COUNT_DOWN_2);
				UiAsset.MINI_GAME_COUNT_DOWN_2.getAsset()
						.setAsInDisposableAsset();
				countDown2.setWidth(itemContainer.getWidth());
				countDown2.setHeight(itemContainer.getHeight());
				countDown2.setX((itemContainer.getWidth() - countDown2
						.getWidth()) / 2);
				countDown2.setY((itemContainer.getHeight() - countDown2
						.getHeight()) / 2);
				itemContainer.addActor(countDown2);
				SoundList.EventSoundList.BUTTON_TAP.play();
				show2 = false;
				show1 = true;
			}
		}
		if (show1 && allowActToExecute) {
			animation += delta;
			if (animation >= 1) {
				animation %= 1;
				itemContainer.removeActor(countDown2);
				countDown1 = new TextureAssetImage(
						UiAsset.MINI_GAME_COUNT_DOWN_1);
				UiAsset.MINI_GAME_COUNT_DOWN_1.getAsset()
						.setAsInDisposableAsset();
				countDown1.setWidth(itemContainer.getWidth());
				countDown1.setHeight(itemContainer.getHeight());
				countDown1.setX((itemContainer.getWidth() - countDown1
						.getWidth()) / 2);
				countDown1.setY((itemContainer.getHeight() - countDown1
						.getHeight()) / 2);
				itemContainer.addActor(countDown1);
				SoundList.EventSoundList.BUTTON_TAP.play();
				show1 = false;
				showGo = true;
			}
		}
		// The end of the countdown removes the white flare and goes into the same hide-all phase
		// used by later rounds.
		if (showGo && allowActToExecute) {
			animation += delta;
			if (animation >= 1) {
				animation %= 1;
				itemContainer.removeActor(countDown1);
				showGo = false;
				itemContainer.removeActor(flareGroupWhite);
				showLabel = true;
				showAllBlackTiles();
			}
		}
	}
}
