/*
 * Keeps the level's hidden layout in maps keyed by pattern and by position, which startLevel
 * rebuilds and the tap, boost and reveal paths read and update. apply must run first: startLevel
 * needs the built board, moves holder and objectives holder, and the heading's widgets. Taps come
 * through onClick and reach reveal directly or through useTargetedPowerUp; reveal counts pearls
 * per pattern and calls onPatternFound when a pattern is full. The end is checked after an empty
 * tap, after the last pattern's blink and on completed actions, and levelOver stops further taps.
 * The result popup's buttons come back through onResultClick, which restarts, extends or leaves
 * the level.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.Grotto;
import com.draviria.animaltown.db.GrottoLevel;
import com.draviria.animaltown.db.Pattern;
import com.draviria.animaltown.db.StreakReward;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.ChallengeTask;
import com.draviria.animaltown.db.quests.GameEventTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.feature.grotto.Grid;
import com.draviria.animaltown.feature.grotto.Position;
import com.draviria.animaltown.feature.grotto.PowerUp;
import com.draviria.animaltown.feature.grotto.TowerTypeUtil;
import com.draviria.animaltown.feature.punch.PunchBlock;
import com.draviria.animaltown.ui.common.UICreatorHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.uitool.views.GrottoIntro;
import com.draviria.animaltown.ui.uitool.views.GrottoLayout;
import com.draviria.animaltown.ui.uitool.views.GrottoLevelComplete;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.progressbar.ProgressBar;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The pearl diving game of one grotto level. The grotto's size by size grid of oysters hides the
 * level's patterns of pearls, placed at random without overlapping, largest first. Each tap opens
 * an oyster for one of the grotto's moves. A pattern whose pearls are all found scores its points
 * for the team challenge, gives its xp and joins the discovered patterns. Finding every pattern
 * completes the level: the progress is kept, the level's completion bonus (and the grotto's on
 * its last level) is paid in the grotto's resource, and the streak grows. Running out of moves
 * offers a retry for energy or two more moves; giving up ends the streak. Boosts: REVEAL_ONE,
 * REVEAL_THREE and CLEAR_ROW open the next tapped oyster, it and its two row neighbours, or its
 * whole row, for no move; TWO_MOVES adds two moves; REVEAL_TWO opens two hidden pearls.
 */
public class GrottoLayoutData extends UICreatorDataProvider.UICreatorContainerData implements ActionCompleteListener, PowerUpWidgetData.PowerUpHandler {

	/**
	 * Random offsets tried for each pattern before it is dropped from the level.
	 */
	private static final int PLACEMENT_TRIES = 100;

	/**
	 * The level being played; its grotto supplies the board size, moves, costs and bonuses.
	 */
	private GrottoLevel level;
	private Grotto grotto;
	private String challengeId;
	private GrottoHeadingData headingData;
	private UICreatorDataProvider.UICreatorContainerData dataMovesPB;
	private UICreatorDataProvider.UICreatorContainerData dataObjectives;
	private DiscoveredPatternPanelData discoveredPanelData;

	/**
	 * Rebuilt on each startLevel; it lays out the oyster blocks and runs their animations.
	 */
	private Grid grid;
	/**
	 * Filled by the grid, keyed by each oyster's widget suffix "xXy"; a position with no entry is
	 * off the board.
	 */
	private HashMap<String, PunchBlock> punchList = new HashMap<String, PunchBlock>();
	/**
	 * Pattern to the board cells it was given, in placement order; its size is the number of
	 * patterns the level must complete, and it also sets the order of the objectives and the
	 * result list.
	 */
	private Map<Pattern, List<Position>> placed = new LinkedHashMap<Pattern, List<Position>>();
	/**
	 * Cell to the pattern whose pearl sits there; no key means an empty oyster. No two patterns
	 * share a cell.
	 */
	private Map<Position, Pattern> pearls = new HashMap<Position, Pattern>();
	/**
	 * Pearls revealed so far per placed pattern, seeded with 0 at placement so reveal can always
	 * unbox it.
	 */
	private Map<Pattern, Integer> found = new HashMap<Pattern, Integer>();
	/**
	 * Opened cells; a failed add is what stops one oyster being counted twice.
	 */
	private Set<Position> revealed = new HashSet<Position>();
	private int completedPatterns;
	private int movesLeft;
	private ProgressBar movesBar;
	/**
	 * A targeted boost waiting for the next tap; while it is set the level cannot fail for lack of
	 * moves.
	 */
	private PowerUp powerUpInUse;
	/**
	 * The block of the last pearl found, where the completion bonus animation starts.
	 */
	private PunchBlock lastPearlBlock;
	/**
	 * Set once the level is won or lost; taps are ignored and boosts report as in use.
	 */
	private boolean levelOver;
	private Random rand = new Random();

	public GrottoLayoutData(GrottoLevel level) {
		this.level = level;
		this.grotto = level.getGrotto();
		// A challenge quest must exist here, as its id is read without the null check the heading
		// uses.
		this.challengeId = Quest.getFirstChallengeQuest().id;
		init();
	}

	protected void init() {
		// The heading gets this as its click listener, so its close button reaches click() and
		// endGame.
		headingData = new GrottoHeadingData(this);
		put("container1", headingData);

		UICreatorDataProvider.UICreatorContainerData dataPowerup02 = new UICreatorDataProvider.UICreatorContainerData();
		// Each boost widget gets this as its handler, so activations arrive at handlePowerUp.
		dataPowerup02.put("Reveal1", new PowerUpWidgetData(PowerUp.REVEAL_ONE, this));
		dataPowerup02.put("Reveal3", new PowerUpWidgetData(PowerUp.REVEAL_THREE, this));
		dataPowerup02.put("TwoMoves", new PowerUpWidgetData(PowerUp.TWO_MOVES, this));
		dataPowerup02.put("ClearRow", new PowerUpWidgetData(PowerUp.CLEAR_ROW, this));
		// The "RevealPearl" widget carries the REVEAL_TWO boost.
		dataPowerup02.put("RevealPearl", new PowerUpWidgetData(PowerUp.REVEAL_TWO, this));
		put("powerup", dataPowerup02);

		UICreatorDataProvider.UICreatorContainerData dataLevel03 = new UICreatorDataProvider.UICreatorContainerData();
		UICreatorDataProvider.UICreatorLabelData dataLevelLabel030 = new UICreatorDataProvider.UICreatorLabelData();
		dataLevelLabel030.text = "Level " + level.level;
		dataLevel03.put("LevelLabel", dataLevelLabel030);
		dataMovesPB = new UICreatorDataProvider.UICreatorContainerData();
		dataLevel03.put("MovesPB", dataMovesPB);
		dataObjectives = new UICreatorDataProvider.UICreatorContainerData();
		dataLevel03.put("Objectives", dataObjectives);
		put("level", dataLevel03);

		discoveredPanelData = new DiscoveredPatternPanelData(challengeId);
		put("DiscoveredPanel", discoveredPanelData);
	}

	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {

	}

	@Override
	public void apply(Container widget) {
		super.apply(widget);
		// Both steps come after super.apply, because they look up widgets that it builds.
		headingData.addStreakTimer();
		startLevel();
	}

	public int getGrottoId() {
		return grotto.id;
	}

	public int getLevelValue() {
		return level.level;
	}

	/**
	 * Deals a new board: the patterns placed afresh, every oyster closed and all moves back.
	 */
	private void startLevel() {
		// Every piece of level state is reset, so a retry starts from nothing left by the last
		// attempt.
		levelOver = false;
		powerUpInUse = null;
		lastPearlBlock = null;
		completedPatterns = 0;
		placed.clear();
		pearls.clear();
		found.clear();
		revealed.clear();
		punchList.clear();
		// The full move allowance, e.g. 10 for a grotto with 10 attempts.
		movesLeft = grotto.attempts;

		placePatterns();
		// Only the root's direct children are searched for the one named "container".
		Container board = (Container) getChild(getWidget(), "container");
		grid = new Grid(grotto.size, board, this);
		grid.populateMainContainer(punchList);

		Label.LabelStyle valueStyle = KiwiGame.getSkin().get(LabelStyleName.NORMAL_16_WHITE.getName(), Label.LabelStyle.class);
		Container movesContainer = (Container) dataMovesPB.getWidget();
		movesContainer.clear();
		movesBar = new ProgressBar(UiAsset.GROTTO_LEVEl_BAR_BG, UiAsset.GROTTO_LEVEl_BAR_VALUE, UiAsset.GROTTO_LEVEl_BAR_LEFT_CURVE, UiAsset.GROTTO_LEVEl_BAR_RIGHT_CURVE, 0, movesLeft, movesLeft);
		movesBar.addValueLabel(valueStyle, 0, 0, (int) AssetConfig.scale(2));
		movesContainer.add(movesBar);

		// Each objective is the pattern's picture and a bar of its pearls found, "found/total".
		Container objectives = (Container) dataObjectives.getWidget();
		objectives.clear();
		for (Pattern pattern : placed.keySet()) {
			objectives.add(pattern.getPatternContainer());
			ProgressBar bar = pattern.getObjectiveProgressBar();
			bar.addValueLabel(valueStyle, 1, 0, (int) AssetConfig.scale(2));
			// Bar values run one below the found count (reveal passes count - 1), so -1 is the
			// value for no pearls found.
			bar.updateProgress(-1);
			objectives.add(bar).padLeft(AssetConfig.scale(5));
			objectives.row();
		}
	}

	/**
	 * Puts each pattern, largest first, at a random free place where all its pearls fit. A pattern
	 * that finds no place within the tries is left out of the level.
	 */
	private void placePatterns() {
		List<Pattern> patterns = level.getPatterns(challengeId);
		if (patterns == null) {
			return;
		}
		// Sorts the list getPatterns returned in place by Pattern's own ordering; order matters,
		// since patterns placed earlier take cells first.
		Collections.sort(patterns);
		for (Pattern pattern : patterns) {
			List<Position> shape = pattern.getPositions();
			int xSpan = pattern.getXSpan();
			int ySpan = pattern.getYSpan();
			// Without this skip the offset bound could drop to zero: a board of 5 and a span of 6
			// give nextInt(0), which throws.
			if (shape.isEmpty() || xSpan > grotto.size || ySpan > grotto.size) {
				continue;
			}
			// The shape's smallest x and y move it to start at 0,0 before the random offset is
			// added.
			int minX = Integer.MAX_VALUE;
			int minY = Integer.MAX_VALUE;
			for (Position pos : shape) {
				minX = Math.min(minX, pos.getX());
				minY = Math.min(minY, pos.getY());
			}
			for (int i = 0; i < PLACEMENT_TRIES; i++) {
				// With a board of 5 and an x span of 3 the offset is 0 to 2; a shape from x 1 to 3
				// (minX 1) at offset 2 lands on columns 2 to 4.
				int offsetX = rand.nextInt(grotto.size - xSpan + 1);
				int offsetY = rand.nextInt(grotto.size - ySpan + 1);
				List<Position> cells = new ArrayList<Position>(shape.size());
				for (Position pos : shape) {
					Position cell = Position.getFromXY(pos.getX() - minX + offsetX, pos.getY() - minY + offsetY);
					// A cell taken by an earlier pattern spoils the whole try; null marks it as
					// failed.
					if (pearls.containsKey(cell)) {
						cells = null;
						break;
					}
					cells.add(cell);
				}
				if (cells != null) {
					// Cells are claimed only after every one of them was found free, so a failed
					// try leaves no partial pattern.
					for (Position cell : cells) {
						pearls.put(cell, pattern);
					}
					placed.put(pattern, cells);
					found.put(pattern, 0);
					break;
				}
			}
		}
	}

	/**
	 * A tap on the oyster whose widget suffix is "xXy". It spends a move, unless a boost waits for
	 * its target.
	 */
	public void onClick(WidgetId wId) {
		// A suffix such as "2X3" gives x 2 and y 3.
		String[] xy = wId.getSuffix().split("X");
		Position pos = Position.getFromXY(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		// Such taps cost nothing and change nothing.
		if (levelOver || revealed.contains(pos)) {
			return;
		}
		if (powerUpInUse != null) {
			// A waiting boost takes the tap without spending a move.
			useTargetedPowerUp(pos);
		} else if (movesLeft > 0) {
			movesLeft--;
			updateMoves();
			reveal(pos);
		}
		// A pearl tap skips this check; the checks in onPatternFound's callback and
		// onActionCompleted handle the ends that follow a pearl.
		if (!pearls.containsKey(pos)) {
			checkLevelEnd();
		}
	}

	private void useTargetedPowerUp(Position pos) {
		PowerUp power = powerUpInUse;
		// The boost is cleared before revealing, so a later checkLevelEnd does not see it as still
		// waiting.
		powerUpInUse = null;
		switch (power) {
			case REVEAL_THREE:
				reveal(pos);
				// The neighbours keep x and change y; one beyond the board, such as y -1 from y 0,
				// has no block and reveal ignores it.
				reveal(Position.getFromXY(pos.getX(), pos.getY() - 1));
				reveal(Position.getFromXY(pos.getX(), pos.getY() + 1));
				break;
			case CLEAR_ROW:
				// Opens every y at the tapped x, skipping cells that are already open.
				for (int y = 0; y < grotto.size; y++) {
					reveal(Position.getFromXY(pos.getX(), y));
				}
				break;
			default:
				// REVEAL_ONE, or any other targeted boost, opens just the tapped oyster.
				reveal(pos);
				break;
		}
	}

	/**
	 * Opens an oyster: an empty one shows as such, a pearl bounces in and counts for its pattern.
	 * Places off the board and oysters already open are left alone.
	 */
	private void reveal(Position pos) {
		PunchBlock block = punchList.get(pos.getWidgetSuffix());
		// The null check comes first, so an off-board position is never added to revealed.
		if (block == null || !revealed.add(pos)) {
			return;
		}
		// An opened oyster takes no more touches.
		block.setTouchable(Touchable.disabled);
		Pattern pattern = pearls.get(pos);
		if (pattern == null) {
			grid.animateMissedPearl(block);
			return;
		}
		lastPearlBlock = block;
		// The pearl picture depends on the pattern id, e.g. pattern 4 uses "pearl4.png" from the
		// tower type asset folder.
		grid.animatePearlFoundAnimation(block, new UiAsset(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "pearl" + pattern.id + ".png", 0, 0, 38, 42, false));
		int count = found.get(pattern) + 1;
		found.put(pattern, count);
		pattern.getObjectiveProgressBar().updateProgress(count - 1);
		// A pattern of 3 cells completes on its third pearl.
		if (count == placed.get(pattern).size()) {
			onPatternFound(pattern);
		}
	}

	private void onPatternFound(Pattern pattern) {
		// Counted before the animation loop, so the test for the last pattern sees the new count.
		completedPatterns++;
		addPoints(pattern.getPoint());
		awardResource(DbResource.Resource.XP, pattern.getCompletionBonus(level.level));
		unlockPattern(pattern);

		List<Position> cells = placed.get(pattern);
		for (int i = 0; i < cells.size(); i++) {
			Runnable onDone = null;
			// Only the last cell of the last pattern carries the callback, so the level ends once,
			// after the final blink.
			if (i == cells.size() - 1 && completedPatterns == placed.size()) {
				// The level ends once the last pattern has finished blinking.
				onDone = new Runnable() {
					@Override
					public void run() {
						checkLevelEnd();
					}
				};
			}
			grid.animatePatternFoundAnimation(punchList.get(cells.get(i).getWidgetSuffix()), onDone);
		}
	}

	/**
	 * The pattern's points go to the challenge's first task, as the other challenge games score.
	 */
	private void addPoints(int points) {
		Quest challenge = Quest.getFirstChallengeQuest();
		if (challenge != null && points > 0) {
			// Expects the challenge's first task to be a ChallengeTask; its type, lower-cased, is
			// the target the points are reported under.
			ChallengeTask task = (ChallengeTask) challenge.getQuestTasks().get(0);
			QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, StringUtils.toLowerCase(task.getType().toString()), points);
			// The heading's score only moves when the points were reported.
			headingData.addScore(points);
		}
	}

	private void awardResource(DbResource.Resource resource, int quantity) {
		if (quantity > 0) {
			// A difference holding only this resource is applied to the local counts, then sent to
			// the server as a "collect" exchange.
			Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
			resourcesDifference.put(resource, quantity);
			User.updateResourceCount(resourcesDifference);
			ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", getRewardParams(), true);
		}
	}

	/**
	 * Tags a reward with the challenge id, the grotto id and the level number.
	 */
	private Map<String, String> getRewardParams() {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("category", challengeId);
		extraParams.put("minigame_id", "" + getGrottoId());
		extraParams.put("minigame_source", "" + getLevelValue());
		return extraParams;
	}

	private void unlockPattern(Pattern pattern) {
		// Discovered ids are stored per challenge as one separated string, e.g. "3" becomes "3"
		// plus the separator plus "7" when pattern 7 is found; an empty value becomes just "7".
		String seenPatterns = IUserPrefs.TC_UNLOCKED_PATTERNS.getPrefsValue(challengeId, "");
		List<String> seen = Arrays.asList(seenPatterns.split(Config.P_DELIMITER));
		// An id already stored is not added again, and the panel only refreshes for a new one.
		if (!seen.contains("" + pattern.id)) {
			seenPatterns = seenPatterns.equals("") ? "" + pattern.id : seenPatterns + Config.P_SEPERATOR + pattern.id;
			IUserPrefs.TC_UNLOCKED_PATTERNS.setPrefsValueOnServer(challengeId, seenPatterns);
			discoveredPanelData.updateLabels();
		}
	}

	private void updateMoves() {
		// The bar's top grows with bought moves: 10 attempts and 11 moves left give a bar from 0
		// to 11.
		movesBar.initialize(0, Math.max(grotto.attempts, movesLeft));
		movesBar.updateProgress(movesLeft);
	}

	/**
	 * Ends the level when every pattern is found, or fails it when no move is left.
	 */
	private void checkLevelEnd() {
		// Makes the win or loss run only once.
		if (levelOver) {
			return;
		}
		if (completedPatterns == placed.size()) {
			onLevelComplete();
		} else if (movesLeft <= 0 && powerUpInUse == null) {
			levelOver = true;
			showResult(false);
		}
	}

	private void onLevelComplete() {
		levelOver = true;
		// The grotto and level ids are stored only the first time this level is completed.
		if (!level.isComplete(challengeId)) {
			IUserPrefs.TC_GROTTO_LEVEL.setPrefsValueOnServer(challengeId, grotto.id + Config.P_SEPERATOR + level.id);
		}
		// A missing level bonus counts as 0.
		int bonus = level.completionBonus == null ? 0 : level.completionBonus;
		// On the grotto's last level its own bonus is added, e.g. 20 plus 50 gives 70.
		if (level.getNextGrottoLevel() == null && grotto.completionBonus != null) {
			bonus += grotto.completionBonus;
		}
		// The bonus goes to grid.animateDoober as a reward in the grotto's resource, from the last
		// pearl's block.
		if (bonus > 0 && grotto.resource != null && lastPearlBlock != null) {
			FeatureReward reward = new FeatureReward();
			reward.reward = grotto.resource.id;
			reward.quantity = bonus;
			grid.animateDoober(lastPearlBlock, reward);
		}

		// The streak is stored before the heading refreshes, so its label shows the new value.
		int streak = GrottoHeadingData.getStreak(challengeId) + 1;
		GrottoHeadingData.setStreak(challengeId, streak);
		headingData.addStreakTimer();
		showResult(true);
		// Only a reward row for exactly this streak is granted and shown, after the result popup.
		StreakReward streakReward = GrottoHeadingData.getStreakReward(challengeId, streak);
		if (streakReward != null) {
			streakReward.addRewardsToUserGame(grotto.id, level.level);
			GrottoHeadingData.showStreakRewards(streakReward, false, streak);
		}
	}

	private void endGame() {
		((UICreatorContainer) getWidget()).getPopup().stash(true);
		GrottoLevelLayoutData.show(grotto);
	}

	@Override
	public void onActionCompleted(Action action) {
		// Once every pattern is found, only the blink callback in onPatternFound may end the
		// level, so an earlier completed action cannot cut the animation short.
		if (completedPatterns < placed.size()) {
			checkLevelEnd();
		}
	}

	@Override
	public void handlePowerUp(PowerUp power) {
		// TWO_MOVES and REVEAL_TWO act at once; every other boost waits for the next oyster tap.
		switch (power) {
			case TWO_MOVES:
				movesLeft += 2;
				updateMoves();
				break;
			case REVEAL_TWO:
				// Hidden pearls are shuffled and the first two opened; fewer are opened when fewer
				// remain.
				List<Position> hidden = new ArrayList<Position>();
				for (Position pos : pearls.keySet()) {
					if (!revealed.contains(pos)) {
						hidden.add(pos);
					}
				}
				Collections.shuffle(hidden, rand);
				for (int i = 0; i < 2 && i < hidden.size(); i++) {
					reveal(hidden.get(i));
				}
				break;
			default:
				powerUpInUse = power;
				break;
		}
	}

	@Override
	public boolean isAnyPowerUpInUse() {
		// Also true after the level ends.
		return powerUpInUse != null || levelOver;
	}

	@Override
	public void click(IWidgetId widgetId) {
		// Only the close id is handled; other ids are ignored.
		if (widgetId == WidgetId.CLOSE_BUTTON) {
			endGame();
		}
	}

	/**
	 * The level's end: on success the patterns found and a button back to the levels; on failure a
	 * retry for the grotto's energy cost and two more moves for the TWO_MOVES boost's price.
	 */
	private void showResult(final boolean success) {
		// The popup's clicks go to onResultClick with the outcome it was built for.
		final UICreatorDataProvider.UICreatorContainerData resultData = new UICreatorDataProvider.UICreatorContainerData() {
			@Override
			public void click(IWidgetId widgetId) {
				onResultClick(this, (WidgetId) widgetId, success);
			}
		};
		UICreatorDataProvider.UICreatorContainerData dataTitle00 = new UICreatorDataProvider.UICreatorContainerData();
		UICreatorDataProvider.UICreatorLabelData dataTitleLabel000 = new UICreatorDataProvider.UICreatorLabelData();
		dataTitleLabel000.text = success ? "Level Complete!" : null;
		dataTitle00.put("TitleLabel", dataTitleLabel000);
		UICreatorDataProvider.UICreatorButtonData dataCloseButton001 = new UICreatorDataProvider.UICreatorButtonData();
		dataCloseButton001.buttonText = "";
		dataCloseButton001.clickListener = new com.draviria.core.uitool.ui.UICreatorContainerListener(resultData);
		dataCloseButton001.setWidgetId(WidgetId.CLOSE_BUTTON);
		dataTitle00.put("CloseButton", dataCloseButton001);
		resultData.put("Title", dataTitle00);

		UICreatorDataProvider.UICreatorLabelData dataDescription01 = new UICreatorDataProvider.UICreatorLabelData();
		dataDescription01.text = success ? "You found all the patterns in this level" : null;
		resultData.put("Description", dataDescription01);

		UICreatorDataProvider.UICreatorScrollPaneData dataPatternsPane02 = new UICreatorDataProvider.UICreatorScrollPaneData();
		UICreatorDataProvider.UICreatorContainerData dataContainer020 = new UICreatorDataProvider.UICreatorContainerData();
		dataPatternsPane02.put("container", dataContainer020);
		resultData.put("PatternsPane", dataPatternsPane02);

		UICreatorDataProvider.UICreatorContainerData dataButtons03 = new UICreatorDataProvider.UICreatorContainerData();
		BigButtonData dataRetryButton030 = new BigButtonData(resultData, null, 0);
		dataButtons03.put("retryButton", dataRetryButton030);
		PowerUp moves = PowerUp.TWO_MOVES;
		// The background path comes from the boost's resource name, lower-cased, with "BG.png"
		// appended; no resource gives no background.
		String movesBg = moves.getResource() == null ? null : "ui/buttons/" + moves.getResource().getName().toLowerCase() + "BG.png";
		BigButtonData dataMovesButton031 = new BigButtonData(resultData, movesBg, AssetConfig.scale(18));
		dataButtons03.put("movesButton", dataMovesButton031);
		resultData.put("Buttons", dataButtons03);

		GrottoLevelComplete view = new GrottoLevelComplete(WidgetId.GROTTO_LEVEL_COMPLETE_POPUP, AssetConfig.scale(1.0F), resultData);

		// The button texts and ids are set on the built buttons, then applied to them again.
		if (success) {
			dataRetryButton030.setTextAndCostWithWidgetId(0, "", WidgetId.OKAY_BUTTON);
			dataMovesButton031.getWidget().setVisible(false);
		} else {
			// The retry costs the grotto's unlock cost, which onResultClick takes as energy.
			dataRetryButton030.setTextAndCostWithWidgetId(grotto.unlockCost, "Retry", WidgetId.GO_BUTTON);
			dataMovesButton031.setTextAndCostWithWidgetId(moves.getCost(), "+2 Moves", WidgetId.BUY_BUTTON);
			dataMovesButton031.apply((Container) dataMovesButton031.getWidget());
		}
		dataRetryButton030.apply((Container) dataRetryButton030.getWidget());

		Container patternsContainer = (Container) dataContainer020.getWidget();
		// Only fully found patterns are listed, in placement order.
		for (Pattern pattern : placed.keySet()) {
			if (found.get(pattern) == placed.get(pattern).size()) {
				patternsContainer.add(pattern.getPatternContainer()).pad(AssetConfig.scale(5));
			}
		}
		PopupGroup.getInstance().addPopUp(UICreatorHelper.getInstance().getPopup(view));
	}

	private void onResultClick(UICreatorDataProvider.UICreatorContainerData resultData, WidgetId widgetId, boolean success) {
		UICreatorContainer view = (UICreatorContainer) resultData.getWidget();
		switch (widgetId) {
			case GO_BUTTON:
				// Pays the energy first; then the popup closes, the streak drops to 0 and a fresh
				// board is dealt.
				if (TowerTypeUtil.checkAndDeductCost(DbResource.Resource.ENERGY, grotto.unlockCost, this, grotto.id, level.level)) {
					view.getPopup().stash(true);
					GrottoHeadingData.setStreak(challengeId, 0);
					headingData.addStreakTimer();
					startLevel();
				}
				break;
			case BUY_BUTTON:
				PowerUp moves = PowerUp.TWO_MOVES;
				// The moves are paid in the TWO_MOVES boost's resource; levelOver is cleared
				// before the moves are added so taps work again.
				if (moves.getResource() != null && TowerTypeUtil.checkAndDeductCost(moves.getResource(), moves.getCost(), this, grotto.id, level.level)) {
					view.getPopup().stash(true);
					levelOver = false;
					handlePowerUp(moves);
				}
				break;
			case OKAY_BUTTON:
			case CLOSE_BUTTON:
				view.getPopup().stash(true);
				// Leaving after a failure ends the streak; leaving after a win keeps it.
				if (!success) {
					GrottoHeadingData.setStreak(challengeId, 0);
				}
				endGame();
				break;
			default:
				break;
		}
	}

	/**
	 * Returns the first direct child with that name, or null; deeper descendants are not searched.
	 */
	private static Actor getChild(Group parent, String name) {
		for (Actor child : parent.getChildren()) {
			if (name.equals(child.getName())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Starts the game of the level; the first time in a challenge the intro comes over it.
	 */
	public static void show(GrottoLevel level) {
		// The game popup goes on first so the intro can sit above it.
		GrottoLayout popup = new GrottoLayout(WidgetId.GROTTO_GAME_POPUP, AssetConfig.scale(1.0F), new GrottoLayoutData(level));
		PopupGroup.getInstance().addPopUp(UICreatorHelper.getInstance().getPopup(popup));

		String challengeId = Quest.getFirstChallengeQuest().id;
		// The seen flag is set before the intro shows, so it appears once per challenge.
		if (!IUserPrefs.TC_GROTTO_GUE_SEEN.getPrefsValue(challengeId, false)) {
			IUserPrefs.TC_GROTTO_GUE_SEEN.setPrefsValue(challengeId, true);
			// A one-element array lets the intro's own click handler close the intro it is passed
			// to.
			final GrottoIntro[] intro = new GrottoIntro[1];
			// A tap anywhere on the intro closes it.
			intro[0] = new GrottoIntro(WidgetId.GROTTO_INTRO_POPUP, AssetConfig.scale(1.0F), new UICreatorDataProvider.UICreatorContainerData() {
				@Override
				public void click(IWidgetId widgetId) {
					intro[0].getPopup().stash(true);
				}
			});
			// Named by its widget id, so its listener reports the tap.
			intro[0].setName(WidgetId.GROTTO_INTRO_POPUP.getName());
			intro[0].addListener(intro[0].getListener());
			intro[0].setTouchable(Touchable.enabled);
			PopupGroup.getInstance().addPopUp(UICreatorHelper.getInstance().getPopup(intro[0]));
		}
	}
}
